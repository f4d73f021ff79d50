package unnamed;

import cn.ralrotra.client3044419.view.WeShopReceiverAddressAddView;

/**
 * Shows the fixed string-resource message used when the city list comes back with no cities.
 */
final class AddressCityToastRunnable
  implements Runnable
{
  private AddressCityPostRunnable parent;

  AddressCityToastRunnable(AddressCityPostRunnable paramAddressCityPostRunnable)
  {
    this.parent = paramAddressCityPostRunnable;
  }

  public final void run()
  {
    WeShopReceiverAddressAddView.showMessage(this.parent.parent.parent.view, WeShopReceiverAddressAddView.getActivity(this.parent.parent.parent.view), this.parent.parent.parent.view.getResources().getString(2131165578));
  }
}
