/*
 * Closes the payment check's dialog and tells the user the payment was not received.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3044419.R;

/** The server has no payment yet: the check dialog closes and says so. */
final class PayCheckFailTask implements Runnable {
   private PayCheckTask owner;

   PayCheckFailTask(PayCheckTask owner) {
      this.owner = owner;
   }

   public final void run() {
      // The dialog is closed first, so the toast shows over the screen rather than over the
      // dialog.
      owner.dialog.dismiss();
      Toast.makeText(owner.owner.activity, R.string.pay_not_received, Toast.LENGTH_SHORT).show();
   }
}
