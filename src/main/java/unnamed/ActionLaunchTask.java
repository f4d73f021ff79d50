/*
 * Loads a module page in the background, then on the UI thread either launches BaseActivity with
 * the page and request details or embeds a ModulePageView into a given container. The constructor
 * shows a loading dialog at once. doInBackground fills the page field through ApiHelper, and
 * onPostExecute reads that field and dismisses the dialog at the end. A failed status shows its
 * own message, and a null page shows a generic processing error.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import cn.ralrotra.client3044419.BaseActivity;
import cn.ralrotra.client3044419.R;
import cn.ralrotra.client3044419.component.LayoutRelative;
import cn.ralrotra.client3044419.view.ModulePageView;

public final class ActionLaunchTask extends
		AsyncTask<Object, Object, Object> {

	@Override
	protected final Object doInBackground(Object[] params) {
		return fetchPage();
	}

	@Override
	protected final void onPostExecute(Object result) {
		if (page != null) {
			if (page.status.success) {
				// A target of 0 starts the activity, 1 starts it for a result, and any negative
				// value embeds the page view in the container instead.
				if (target >= 0) {
					intent = new Intent(context, BaseActivity.class);
					intent.putExtra("ModulePage", page);
					intent.putExtra("ActionItem", action);
					intent.putExtra("ZID", action.zid);
					intent.putExtra("ActionID",
							action.actionId);
					intent.putExtra("SourceID",
							action.sourceId);
					intent.putExtra("ActionParam",
							action.actionParam);
					intent.putExtra("InnerItem", innerItem);
					// Without keepHistory, the launched activity is not kept in the back stack.
					if (!action.keepHistory) {
						intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					}
					if (target == 0) {
						context.startActivity(intent);
					} else if (target == 1) {
						((Activity) context).startActivityForResult(intent,
								60234);
					}
				} else {
					ModulePageView pageView = new ModulePageView(
							context);
					pageView.setLayoutParams(layoutParams);
					pageView.setup(
							(BaseActivity) context, action, page);
					container.addView(pageView);
				}
			} else {
				DialogHelper.showMessage(
						(Activity) context, page.status.message, page.status);
			}
		} else {
			DialogHelper.showMessage((Activity) context,
					context.getString(R.string.error_process), null);
		}
		progressDialog.dismiss();
		super.onPostExecute(result);
	}

	private Context context;
	private RequestParams action;
	private DynamicInnerItem innerItem;
	private ModulePage page;
	private String suffix;
	private LoadingDialog progressDialog;
	private LayoutRelative container;
	private int target;
	private android.widget.RelativeLayout.LayoutParams layoutParams;
	private Intent intent;

	public ActionLaunchTask(Context context, RequestParams action,
			String suffix, int target, DynamicInnerItem innerItem,
			LayoutRelative container,
			android.widget.RelativeLayout.LayoutParams layoutParams) {

		this.context = context;
		this.action = action;
		this.target = target;
		this.innerItem = innerItem;
		this.container = container;
		this.layoutParams = layoutParams;
		this.suffix = suffix;
		// Showing the dialog here makes it visible before execute() starts the background load.
		this.progressDialog = LoadingDialog.create(context);
		this.progressDialog.show();
	}

	/**
	 * Exceptions are printed and swallowed, so page stays null and onPostExecute reports the
	 * generic error.
	 */
	private ModulePage fetchPage() {
		try {
			page = ApiHelper.loadModulePage(
					context, action.requestPath, action.actionParam + suffix);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return page;
	}

}
