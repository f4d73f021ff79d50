/*
 * Only dismisses the dialog; the parent listener passed in is not kept.
 */
package unnamed;

import android.content.DialogInterface;

/** "Later" in the not-signed-in prompt: closes the prompt. */
final class LoginPromptCancelListener implements DialogInterface.OnClickListener {
   LoginPromptCancelListener(LogoutClickListener parent) {
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      dialog.dismiss();
   }
}
