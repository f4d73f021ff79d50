/*
 * Shows the status message from a rejected AddressSubmitResult through the add view's showMessage;
 * AddressSubmitTask posts it to the view's UI handler when adding a new address fails.
 */
package unnamed;

import cn.ralrotra.client3044419.view.WeShopReceiverAddressAddView;

final class AddressSubmitErrorRunnable
  implements Runnable
{
  private AddressSubmitTask parent;
  private AddressSubmitResult result;

  AddressSubmitErrorRunnable(AddressSubmitTask task, AddressSubmitResult result)
  {
    this.parent = task;
    this.result = result;
  }

  public final void run()
  {
    WeShopReceiverAddressAddView.showMessage(this.parent.parent.view, WeShopReceiverAddressAddView.getActivity(this.parent.parent.view), this.result.status.message);
  }
}
