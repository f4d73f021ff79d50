/*
 * Opens the shop's contactAction when tapped, but only while a network is available; with no
 * network the tap does nothing. The action is read from the current shop data on each tap.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3044419.view.WeShopDetailPageView;

public final class ShopContactClick implements View.OnClickListener {
	
    private WeShopDetailPageView view;

	public ShopContactClick(WeShopDetailPageView view) {
		this.view = view;
	}


	@Override
    public final void onClick(View v) {
    	if (NetworkUtil.isNetworkAvailable(WeShopDetailPageView.getActivity(view))) {
	    	DialogHelper.openAction(WeShopDetailPageView.getActivity(view), WeShopDetailPageView.getShopData(view).shop.contactAction, null);
    	}
    }
}
