/*
 * Click handler on the user info view that opens the order list filtered to FilterType 3, started
 * as a NetworkTask on the view's activity.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3044419.view.WeShopUserInfoView;

public final class UnpaidOrdersClickListener implements View.OnClickListener
{
	public UnpaidOrdersClickListener(WeShopUserInfoView view)
	{
		this.view=view;
	}

	@Override
	public final void onClick(View v)
	{
		RequestParams params=new RequestParams();
		params.actionId=ActionCodes.MY_ORDERS;
		// The code MY_ORDERS is stored on the view before the request runs; only the FilterType value
		// differs among filter listeners.
		WeShopUserInfoView.setRequestType(view,ActionCodes.MY_ORDERS);
		params.extra="FilterType=3";
		new NetworkTask(WeShopUserInfoView.getActivity(view),params,1,null,null,null).execute();
	}
	
	/**
	 * Set once in the constructor and read on every click.
	 */
	private WeShopUserInfoView view;
}
