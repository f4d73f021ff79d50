/*
 * Click handler on UserInfoView that branches on the stored token. A non-empty token asks for
 * logout confirmation with OK and cancel buttons, while an empty one shows a not-logged-in prompt
 * offering login, register or later. Each dialog button gets a listener that keeps this object, so
 * it can reach the view's activity through parent.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client3044419.R;
import cn.ralrotra.client3044419.UserInfoActivity;

final class LogoutClickListener
  implements View.OnClickListener
{
  final UserInfoView parent;
  private String        token;

  LogoutClickListener(UserInfoView view, UserInfoActivity activity, String token)
  {
    this.parent = view;
    this.token = token;
  }

  public final void onClick(View v)
  {
    // The token must be non-null, since equals is called on it; an empty string is the
    // not-logged-in case.
    if (!this.token.equals(""))
      new AlertDialog.Builder(this.parent.activity).setIcon(R.drawable.dialog_icon).setTitle(R.string.dialog_title).setMessage(R.string.logout_confirm).setPositiveButton(R.string.ok, new LocalLogoutConfirmListener(this)).setNegativeButton(R.string.cancel, new LogoutCancelListener(this)).show();
    else
      new AlertDialog.Builder(this.parent.activity).setIcon(R.drawable.dialog_icon).setTitle(R.string.dialog_title).setMessage(this.parent.activity.getString(R.string.not_logged_in)).setPositiveButton(R.string.login, new LoginPromptLoginListener(this)).setNeutralButton(R.string.register, new RegisterClickListener(this)).setNegativeButton(R.string.later, new LoginPromptCancelListener(this)).show();
  }
}
