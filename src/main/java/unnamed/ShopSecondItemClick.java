/*
 * Opens the action of the second entry in the shop data's items, which must hold at least two
 * entries when tapped.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3044419.view.WeShopDetailPageView;

public final class ShopSecondItemClick implements View.OnClickListener {
	
	private WeShopDetailPageView view;

	public ShopSecondItemClick(WeShopDetailPageView view) {
		this.view = view;
	}

	@Override
    public final void onClick(View v) {
		DialogHelper.openAction(WeShopDetailPageView.getActivity(view), WeShopDetailPageView.getShopData(view).items.get(1).action, null);
    }
}
