/*
 * Clears the session through MyApplication.navigator, reports result code 1 to whoever started the
 * activity and finishes it. The pressed button does not matter.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3044419.MyApplication;

final class LocalLogoutConfirmListener
  implements DialogInterface.OnClickListener
{
  private LogoutClickListener parent;

  LocalLogoutConfirmListener(LogoutClickListener parent)
  {
    this.parent = parent;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
      MyApplication.navigator.forgetSession(this.parent.parent.activity);
      this.parent.parent.activity.setResult(1);
     this.parent.parent.activity.finish();
  }
}
