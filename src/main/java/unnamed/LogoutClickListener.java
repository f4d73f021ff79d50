package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client3044419.UserInfoActivity;

final class LogoutClickListener
  implements View.OnClickListener
{
  final UserInfoView parent;
  private String        token;

  LogoutClickListener(UserInfoView paramUserInfoView, UserInfoActivity paramUserInfoActivity, String paramString)
  {
    this.parent = paramUserInfoView;
    this.token = paramString;
  }

  public final void onClick(View paramView)
  {
    if (!this.token.equals(""))
      new AlertDialog.Builder(this.parent.activity).setIcon(2130837672).setTitle(2131165224).setMessage(2131165378).setPositiveButton(2131165221, new LocalLogoutConfirmListener(this)).setNegativeButton(2131165222, new LogoutCancelListener(this)).show();
    else
      new AlertDialog.Builder(this.parent.activity).setIcon(2130837672).setTitle(2131165224).setMessage(this.parent.activity.getString(2131165727)).setPositiveButton(2131165228, new LoginClickListener2(this)).setNeutralButton(2131165267, new RegisterClickListener(this)).setNegativeButton(2131165268, new LoginPromptCancelListener(this)).show();
  }
}
