/*
 * Opens the action of the third entry in the shop data's items, which must hold at least three
 * entries when tapped.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3044419.view.WeShopDetailPageView;

public final class ShopThirdItemClick implements View.OnClickListener {
	
    private WeShopDetailPageView view;
	
	public ShopThirdItemClick(WeShopDetailPageView view) {
		super();
		this.view = view;
	}

	@Override
    public final void onClick(View v) {
		DialogHelper.openAction(WeShopDetailPageView.getActivity(view), WeShopDetailPageView.getShopData(view).items.get(2).action, null);
    }
}
