/*
 * Opens the shop favorite action for the shown shop, with its shopId in actionParam.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3044419.view.WeShopDetailPageView;

public final class ShopFavoriteClick  implements View.OnClickListener {

	private WeShopDetailPageView view;
	
	public ShopFavoriteClick(WeShopDetailPageView view) {
		this.view = view;
	}

	@Override
    public final void onClick(View v) {
    	// A new RequestParams is built on each tap, so the shopId always comes from the current
    	// shop data.
    	RequestParams params = new RequestParams();
    	params.actionId = ActionCodes.SHOP_FAVORITE;
    	// Action 200010 with the shop id in actionParam. For example, shopId 5 gives "&shopId=5".
    	params.actionParam = "&shopId=" + WeShopDetailPageView.getShopData(view).shop.shopId;
    	DialogHelper.openAction(WeShopDetailPageView.getActivity(view), params, null);    	
    }   
}
