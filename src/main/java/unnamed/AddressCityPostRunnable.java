/*
 * Runs when the loaded city list has no entries, and reposts an AddressNoCitiesMessageRunnable on
 * the same UI handler, reaching the view through its AddressCityLoadTask.
 */
package unnamed;

import cn.ralrotra.client3044419.view.WeShopReceiverAddressAddView;

final class AddressCityPostRunnable
  implements Runnable
{
  final AddressCityLoadTask parent;

  AddressCityPostRunnable(AddressCityLoadTask task)
  {
    this.parent = task;
  }

  public final void run()
  {
    WeShopReceiverAddressAddView.getUiHandler(this.parent.parent.view).post(new AddressNoCitiesMessageRunnable(this));
  }
}
