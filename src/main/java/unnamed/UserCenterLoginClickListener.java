/*
 * Login button of the shop user-center view: each click builds a request for the WESHOP_LOGIN
 * action, records that same request type on the view first, then opens the action from the view's
 * activity with no container.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3044419.view.WeShopUserInfoView;

public final class UserCenterLoginClickListener implements View.OnClickListener
{
	public UserCenterLoginClickListener(WeShopUserInfoView view)
	{
		this.view=view;
	}

	@Override
	public final void onClick(View v)
	{
		RequestParams params=new RequestParams();
		params.actionId=ActionCodes.WESHOP_LOGIN;
		// The view's request type is set to match params.actionId before the dialog is shown.
		WeShopUserInfoView.setRequestType(view,ActionCodes.WESHOP_LOGIN);
		DialogHelper.openAction(WeShopUserInfoView.getActivity(view),params,null);
	}
	
	private WeShopUserInfoView view;
}
