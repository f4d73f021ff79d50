/*
 * The form's region button: shows the loading dialog on the UI thread, then starts
 * AddressCityLoadTask on a new thread, which reaches the form through this listener's view field.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3044419.view.WeShopReceiverAddressAddView;

/**
 * The region button of the address form: starts loading the city list.
 */
public final class AddressRegionClickListener
  implements View.OnClickListener
{
  final WeShopReceiverAddressAddView view;

  public AddressRegionClickListener(WeShopReceiverAddressAddView view)
  {
    this.view = view;
  }

  public final void onClick(View clicked)
  {
    // The dialog is shown here. The background task dismisses it on every path.
    this.view.progressDialog.show();
    new Thread(new AddressCityLoadTask(this)).start();
  }
}
