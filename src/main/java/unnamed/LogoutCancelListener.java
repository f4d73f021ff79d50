/*
 * Only dismisses the dialog; the parent listener passed in is not used, so nothing about the
 * session changes.
 */
package unnamed;

import android.content.DialogInterface;

/** Cancel of the logout confirmation: the user stays signed in. */
final class LogoutCancelListener implements DialogInterface.OnClickListener {
   LogoutCancelListener(LogoutClickListener parent) {
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      dialog.dismiss();
   }
}
