/*
 * Walks back from an AddressCityPostRunnable to the address form to show the no-cities text in the
 * form's dialog.
 */
package unnamed;

import cn.ralrotra.client3044419.R;
import cn.ralrotra.client3044419.view.WeShopReceiverAddressAddView;

/**
 * Shows the message used when the city list comes back with no cities.
 */
final class AddressNoCitiesMessageRunnable
  implements Runnable
{
  private AddressCityPostRunnable parent;

  AddressNoCitiesMessageRunnable(AddressCityPostRunnable runnable)
  {
    this.parent = runnable;
  }

  public final void run()
  {
    // The text comes from the form's resources, so it follows the form's locale.
    WeShopReceiverAddressAddView.showMessage(this.parent.parent.parent.view, WeShopReceiverAddressAddView.getActivity(this.parent.parent.parent.view), this.parent.parent.parent.view.getResources().getString(R.string.address_no_cities));
  }
}
