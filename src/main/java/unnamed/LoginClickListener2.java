package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client3044419.LoginActivity;

final class LoginClickListener2
  implements DialogInterface.OnClickListener
{
  private LogoutClickListener parent;

  LoginClickListener2(LogoutClickListener paramLogoutClickListener)
  {
    this.parent = paramLogoutClickListener;
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    Intent localIntent = new Intent();
    localIntent.setClass(this.parent.parent.activity, LoginActivity.class);
    localIntent.putExtra("isExtends", true);
    this.parent.parent.activity.startActivity(localIntent);
    this.parent.parent.activity.finish();
  }
}
