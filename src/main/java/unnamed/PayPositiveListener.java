/*
 * Closes the prompt, then starts the plug-in install with the pay task's activity.
 */
package unnamed;

import android.content.DialogInterface;

/** Installs the card-payment plug-in that a payment found missing. */
final class PayPositiveListener implements DialogInterface.OnClickListener {
   private PayTask task;

   PayPositiveListener(PayTask task) {
      this.task = task;
   }

   public final void onClick(DialogInterface dialog, int which) {
      dialog.dismiss();
      // Uses the activity held by the PayTask that showed the prompt.
      PayHelper.installUPPayPlugin(task.activity);
   }
}
