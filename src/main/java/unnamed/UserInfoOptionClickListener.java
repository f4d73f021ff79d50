/*
 * Opens the option list activity from the user info view, marked as extended and as coming from
 * user info, and awaits its result under request code 60234.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3044419.OptionListActivity;
import cn.ralrotra.client3044419.view.WeShopUserInfoView;

public final class UserInfoOptionClickListener implements View.OnClickListener
{
	public UserInfoOptionClickListener(WeShopUserInfoView view)
	{
		this.view=view;
	}

	@Override
	public final void onClick(View v)
	{
		Intent intent=new Intent(WeShopUserInfoView.getActivity(view),OptionListActivity.class);
		intent.putExtra("isExtends",true);
		intent.putExtra("isFromUserInfo",true);
		// Any flag value other than "1" or "0" adds no HideAccount extra.
		if (WeShopUserInfoView.getHideAccountFlag(view).equals("1"))
		{
			intent.putExtra("HideAccount",true);
		}
		else if (WeShopUserInfoView.getHideAccountFlag(view).equals("0"))
		{
			intent.putExtra("HideAccount",false);
		}
		WeShopUserInfoView.getActivity(view).startActivityForResult(intent,60234);
	}
	
	private WeShopUserInfoView view;
}
