/*
 * Runs on the thread that AddressSetDefaultClickListener starts. It marks the shared address as
 * default and sends it with ApiHelper.updateReceiverAddress. On failure it posts
 * AddressSetDefaultErrorRunnable to the UI handler with the status, and the progress dialog is
 * dismissed on every path.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client3044419.view.WeShopReceiverAddressDetailView;

/**
 * Sends the shown address through the update call with its default flag set. It closes the screen
 * on success.
 */
final class AddressSetDefaultTask
  implements Runnable
{
  final AddressSetDefaultClickListener parent;

  AddressSetDefaultTask(AddressSetDefaultClickListener listener)
  {
    this.parent = listener;
  }

  public final void run()
  {
    // The flag is set on the shared receiver info before the request, and it stays set even if the
    // request fails.
    WeShopReceiverAddressDetailView.getReceiverInfo(this.parent.view).isDefault = true;
    try
    {
      StatusInfo status = ApiHelper.updateReceiverAddress(WeShopReceiverAddressDetailView.getActivity(this.parent.view), WeShopReceiverAddressDetailView.getReceiverInfo(this.parent.view));
      if (!status.success)
      {
        WeShopReceiverAddressDetailView.getUiHandler(this.parent.view).post(new AddressSetDefaultErrorRunnable(this, status));
      }
      else
      {
        // The address list reloads on 10003, so the new default shows there.
        Intent data = new Intent();
        // Success returns result code 10003 with an empty intent and finishes the screen.
        WeShopReceiverAddressDetailView.getActivity(this.parent.view).setResult(10003, data);
        WeShopReceiverAddressDetailView.getActivity(this.parent.view).finish();
      }
      WeShopReceiverAddressDetailView.getProgressDialog(this.parent.view).dismiss();
    }
    catch (Exception e)
    {
      // A thrown exception shows no message: the stack trace is printed and the screen stays open.
      WeShopReceiverAddressDetailView.getProgressDialog(this.parent.view).dismiss();
      e.printStackTrace();
    }
  }
}
