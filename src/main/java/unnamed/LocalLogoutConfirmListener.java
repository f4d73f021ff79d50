package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3044419.MyApplication;

final class LocalLogoutConfirmListener
  implements DialogInterface.OnClickListener
{
  private LogoutClickListener parent;

  LocalLogoutConfirmListener(LogoutClickListener paramLogoutClickListener)
  {
    this.parent = paramLogoutClickListener;
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
      MyApplication.navigator.forgetSession(this.parent.parent.activity);
      this.parent.parent.activity.setResult(1);
     this.parent.parent.activity.finish();
  }
}
