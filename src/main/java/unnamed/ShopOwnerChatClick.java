/*
 * Opens the user home page action for the shop's owner. The shop's ownerUid is sent under the
 * hpUid key; for example, ownerUid 7 gives "&hpUid=7".
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3044419.view.WeShopDetailPageView;

public final class ShopOwnerChatClick  implements View.OnClickListener {
	
	private WeShopDetailPageView view;
		

	public ShopOwnerChatClick(WeShopDetailPageView view) {
		this.view = view;
	}


	@Override
    public final void onClick(View v) {
    	// The params are rebuilt on every tap, so the owner id is read from the current shop data.
    	RequestParams params = new RequestParams();
    	params.actionId = ActionCodes.USER_HOME_PAGE;
    	// Same action as ShopOwnerMsgClick, but actionParam carries the shop's ownerUid rather than
    	// hpUid.
    	params.actionParam = "&hpUid=" + WeShopDetailPageView.getShopData(view).shop.ownerUid;
    	DialogHelper.openAction(WeShopDetailPageView.getActivity(view), params, null);
    }
}
