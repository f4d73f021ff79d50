/*
 * Opens LoginActivity with isExtends set to true and finishes the current activity, which takes it
 * off the back stack.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client3044419.LoginActivity;

final class LoginPromptLoginListener
  implements DialogInterface.OnClickListener
{
  private LogoutClickListener parent;

  LoginPromptLoginListener(LogoutClickListener parent)
  {
    this.parent = parent;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    Intent intent = new Intent();
    intent.setClass(this.parent.parent.activity, LoginActivity.class);
    intent.putExtra("isExtends", true);
    this.parent.parent.activity.startActivity(intent);
    this.parent.parent.activity.finish();
  }
}
