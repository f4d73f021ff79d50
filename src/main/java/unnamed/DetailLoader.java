package unnamed;

import android.os.AsyncTask;
import android.os.Build;

import cn.ralrotra.client3044419.MyApplication;
import cn.ralrotra.client3044419.view.WeShopDetailPageView;

/**
 * Reloads the detail page: it refetches detail data and checks login, each as its own task.
 */
public final class DetailLoader implements DetailCallback {
	
	private WeShopDetailPageView page;
	private WeShopDetailData detail;

	public DetailLoader(WeShopDetailPageView parent, WeShopDetailData data) {
		this.page = parent;
		this.detail = data;
	}

	@Override
	public final void onComplete() {
		// Load detail info.
		if(WeShopDetailPageView.getDialog(page) !=null){
			if (detail.info.loaded) {
				WeShopDetailPageView.setDetailTask(page, new DetailDataTask(WeShopDetailPageView.getActivity(page), WeShopDetailPageView.getDialog(page), null, detail.detailId));
				// executeOnExecutor exists only from API 11; older devices fall back to execute().
				// The shared pool runs it, so no refresh leaves a pool of its own behind.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
					WeShopDetailPageView.getDetailTask(page).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
				} else {
					WeShopDetailPageView.getDetailTask(page).execute();
				}
			}
		}
		
		// The login check does not depend on the detail branch and runs whenever the user is not
		// logged in.
		if (!MyApplication.loggedIn) {
			WeShopDetailPageView.setLoginTask(page, new LoginCheckTask(WeShopDetailPageView.getActivity(page)));
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				WeShopDetailPageView.getLoginTask(page).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
			} else {
				WeShopDetailPageView.getLoginTask(page).execute();
			}
		}
	}
}
