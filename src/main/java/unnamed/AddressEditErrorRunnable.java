package unnamed;

import cn.ralrotra.client3044419.view.WeShopReceiverAddressAddView;

/**
 * Shows the message from a failed update on the UI thread.
 */
final class AddressEditErrorRunnable
  implements Runnable
{
  private AddressSubmitTask parent;
  private StatusInfo result;

  AddressEditErrorRunnable(AddressSubmitTask paramAddressSubmitTask, StatusInfo paramStatusInfo)
  {
    this.parent = paramAddressSubmitTask;
    this.result = paramStatusInfo;
  }

  public final void run()
  {
    WeShopReceiverAddressAddView.showMessage(this.parent.parent.view, WeShopReceiverAddressAddView.getActivity(this.parent.parent.view), this.result.message);
  }
}
