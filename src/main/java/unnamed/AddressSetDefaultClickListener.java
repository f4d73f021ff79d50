/*
 * Starts making the shown address the default: the dialog goes up on the UI thread, then
 * AddressSetDefaultTask runs on a new thread and reaches the detail view through this listener's
 * view field.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3044419.view.WeShopReceiverAddressDetailView;

/**
 * The "make default" button of an address: shows the progress dialog and runs AddressSetDefaultTask
 * on a worker thread.
 */
public final class AddressSetDefaultClickListener
  implements View.OnClickListener
{
  final WeShopReceiverAddressDetailView view;

  public AddressSetDefaultClickListener(WeShopReceiverAddressDetailView view)
  {
    this.view = view;
  }

  public final void onClick(View clicked)
  {
    WeShopReceiverAddressDetailView.getProgressDialog(this.view).show();
    // The task dismisses the dialog whether it succeeds or fails.
    new Thread(new AddressSetDefaultTask(this)).start();
  }
}
