/*
 * Opens the shop's contactAction only while a network is available and ignores the tap otherwise,
 * just as ShopContactClick does.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3044419.view.WeShopDetailPageView;

public final class ShopPhoneClick implements View.OnClickListener {
	
	private WeShopDetailPageView view;

	public ShopPhoneClick(WeShopDetailPageView view) {
		this.view = view;
	}


	@Override
    public final void onClick(View v) {
    	if (NetworkUtil.isNetworkAvailable(WeShopDetailPageView.getActivity(view))) {
	    	DialogHelper.openAction(WeShopDetailPageView.getActivity(view), WeShopDetailPageView.getShopData(view).shop.contactAction, null);
    	}
    }   
}
