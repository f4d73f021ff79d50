/*
 * Opens a confirmation dialog when "pay later" is tapped; the order is left unpaid only on
 * confirmation.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client3044419.R;
import cn.ralrotra.client3044419.WeShopPayActivity;

/** The "pay later" button: asks whether to leave the order unpaid. */
public final class PayLaterClickListener
  implements View.OnClickListener
{
  /**
   * Package-visible so that PayLaterDialogListener can reach the pay screen.
   */
  final WeShopPayActivity activity;

  public PayLaterClickListener(WeShopPayActivity activity)
  {
    this.activity = activity;
  }

  public final void onClick(View view)
  {
    // The negative button has no listener, so it only closes the dialog.
    new AlertDialog.Builder(this.activity).setIcon(R.drawable.dialog_icon).setTitle(R.string.dialog_title).setMessage(R.string.pay_leave_ask).setPositiveButton(R.string.ok, new PayLaterDialogListener(this)).setNegativeButton(R.string.cancel, null).show();
  }
}
