/*
 * Closes the plug-in prompt without installing anything; the task argument is not kept.
 */
package unnamed;

import android.content.DialogInterface;

/** Leaves the card payment without its plug-in. */
final class PayNegativeListener implements DialogInterface.OnClickListener {
   PayNegativeListener(PayTask task) {
   }

   public final void onClick(DialogInterface dialog, int which) {
      dialog.dismiss();
   }
}
