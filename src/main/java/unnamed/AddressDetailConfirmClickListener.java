package unnamed;

import android.view.View;

import cn.ralrotra.client3044419.view.WeShopReceiverAddressDetailView;

/**
 * Shows the progress dialog and runs AddressDetailDeleteTask on a worker thread.
 */
public final class AddressDetailConfirmClickListener
  implements View.OnClickListener
{
  final WeShopReceiverAddressDetailView view;

  public AddressDetailConfirmClickListener(WeShopReceiverAddressDetailView paramWeShopReceiverAddressDetailView)
  {
    this.view = paramWeShopReceiverAddressDetailView;
  }

  public final void onClick(View paramView)
  {
    WeShopReceiverAddressDetailView.getProgressDialog(this.view).show();
    // The task dismisses the dialog whether it succeeds or fails.
    new Thread(new AddressDetailDeleteTask(this)).start();
  }
}
