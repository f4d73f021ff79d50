/*
 * Shows the failure message carried in an address update's StatusInfo through the add view's
 * showMessage; AddressSubmitTask posts it to the UI handler when an update is rejected.
 */
package unnamed;

import cn.ralrotra.client3044419.view.WeShopReceiverAddressAddView;

final class AddressEditErrorRunnable
  implements Runnable
{
  private AddressSubmitTask parent;
  private StatusInfo result;

  AddressEditErrorRunnable(AddressSubmitTask task, StatusInfo result)
  {
    this.parent = task;
    this.result = result;
  }

  public final void run()
  {
    WeShopReceiverAddressAddView.showMessage(this.parent.parent.view, WeShopReceiverAddressAddView.getActivity(this.parent.parent.view), this.result.message);
  }
}
