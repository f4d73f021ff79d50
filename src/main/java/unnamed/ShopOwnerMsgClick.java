package unnamed;

import android.view.View;

import cn.ralrotra.client3044419.view.WeShopDetailPageView;

public final class ShopOwnerMsgClick implements View.OnClickListener {
	
	private WeShopDetailPageView view;

	public ShopOwnerMsgClick(WeShopDetailPageView view) {
		this.view = view;
	}


	@Override
    public final void onClick(View v) {
    	RequestParams params = new RequestParams();
    	params.actionId = ActionCodes.USER_HOME_PAGE;
    	// Action 200009 with the shop's hpUid in actionParam. ShopOwnerChatClick uses the same action
    	// with ownerUid.
    	params.actionParam = "&hpUid=" + WeShopDetailPageView.getShopData(view).shop.hpUid;
    	DialogHelper.openAction(WeShopDetailPageView.getActivity(view), params, null);
    }
}
