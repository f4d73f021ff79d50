package unnamed;

import android.content.Intent;

import cn.ralrotra.client3044419.view.WeShopReceiverAddressDetailView;

/**
 * Sends the shown address through the update call with its default flag set. It closes the screen
 * on success.
 */
final class AddressDetailDeleteTask
  implements Runnable
{
  final AddressDetailConfirmClickListener parent;

  AddressDetailDeleteTask(AddressDetailConfirmClickListener paramAddressDetailConfirmClickListener)
  {
    this.parent = paramAddressDetailConfirmClickListener;
  }

  public final void run()
  {
    // The flag is set on the shared receiver info before the request, and it stays set even if the
    // request fails.
    WeShopReceiverAddressDetailView.getReceiverInfo(this.parent.view).isDefault = true;
    try
    {
      StatusInfo localStatusInfo = ApiHelper.updateReceiverAddress(WeShopReceiverAddressDetailView.getActivity(this.parent.view), WeShopReceiverAddressDetailView.getReceiverInfo(this.parent.view));
      if (!localStatusInfo.success)
      {
        WeShopReceiverAddressDetailView.getUiHandler(this.parent.view).post(new AddressDetailDeleteErrorRunnable(this, localStatusInfo));
      }
      else
      {
        Intent localIntent = new Intent();
        // Success returns result code 10003 with an empty intent and finishes the screen.
        WeShopReceiverAddressDetailView.getActivity(this.parent.view).setResult(10003, localIntent);
        WeShopReceiverAddressDetailView.getActivity(this.parent.view).finish();
      }
      WeShopReceiverAddressDetailView.getProgressDialog(this.parent.view).dismiss();
    }
    catch (Exception localException)
    {
      WeShopReceiverAddressDetailView.getProgressDialog(this.parent.view).dismiss();
      localException.printStackTrace();
    }
  }
}
