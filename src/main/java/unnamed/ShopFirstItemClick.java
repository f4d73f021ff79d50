/*
 * Opens the action of the first entry in the shop data's items, which must hold at least one entry
 * when tapped.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3044419.view.WeShopDetailPageView;

public final class ShopFirstItemClick implements View.OnClickListener {
	
	private WeShopDetailPageView view;
	
	
	public ShopFirstItemClick(WeShopDetailPageView view) {
		this.view = view;
	}


	@Override
    public final void onClick(View v) {
		DialogHelper.openAction(WeShopDetailPageView.getActivity(view), WeShopDetailPageView.getShopData(view).items.get(0).action, null);
    }
}
