package unnamed;

import android.view.View;

import cn.ralrotra.client3044419.view.WeShopReceiverAddressAddView;

/**
 * Starts loading the city list for address entry.
 */
public final class AddressAddClickListener
  implements View.OnClickListener
{
  final WeShopReceiverAddressAddView view;

  public AddressAddClickListener(WeShopReceiverAddressAddView paramWeShopReceiverAddressAddView)
  {
    this.view = paramWeShopReceiverAddressAddView;
  }

  public final void onClick(View paramView)
  {
    // The dialog is shown here. The background task dismisses it on every path.
    this.view.progressDialog.show();
    new Thread(new AddressCityLoadTask(this)).start();
  }
}
