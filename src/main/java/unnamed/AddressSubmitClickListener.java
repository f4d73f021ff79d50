/*
 * Checks the address-add form when submit is clicked and, if the required fields are filled,
 * copies the form into the view's receiver address. It then starts an AddressSubmitTask on a new
 * thread. The region ids are checked first, then the text fields one at a time. Each passing check
 * stores its field before the next check runs, so a later failure leaves the earlier fields
 * already written. The progress dialog shown here is dismissed by the task.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.ralrotra.client3044419.R;
import cn.ralrotra.client3044419.view.WeShopReceiverAddressAddView;

public final class AddressSubmitClickListener
  implements View.OnClickListener
{
  final WeShopReceiverAddressAddView view;

  public AddressSubmitClickListener(WeShopReceiverAddressAddView view)
  {
    this.view = view;
  }

  public final void onClick(View clicked)
  {
    // All three region ids must be non-zero; a zero in any of them means the region is incomplete
    // and only the pick-region toast is shown.
    if ((WeShopReceiverAddressAddView.getReceiverInfo(this.view).province != 0) && (WeShopReceiverAddressAddView.getReceiverInfo(this.view).city != 0) && (WeShopReceiverAddressAddView.getReceiverInfo(this.view).district != 0))
    {
      if (WeShopReceiverAddressAddView.getAddressEdit(this.view).getText().length() == 0)
      {
        // Checks run in a fixed order: address, receiver name, mobile, post code. Only the first
        // failure's short toast is shown.
        Toast.makeText(WeShopReceiverAddressAddView.getActivity(this.view), R.string.address_street_empty, Toast.LENGTH_SHORT).show();
      }
      else
      {
        WeShopReceiverAddressAddView.getReceiverInfo(this.view).address = WeShopReceiverAddressAddView.getAddressEdit(this.view).getText().toString();
        if (WeShopReceiverAddressAddView.getReceiverNameEdit(this.view).getText().length() == 0)
        {
          Toast.makeText(WeShopReceiverAddressAddView.getActivity(this.view), R.string.address_receiver_empty, Toast.LENGTH_SHORT).show();
        }
        else
        {
          WeShopReceiverAddressAddView.getReceiverInfo(this.view).receiverName = WeShopReceiverAddressAddView.getReceiverNameEdit(this.view).getText().toString();
          if (WeShopReceiverAddressAddView.getMobileEdit(this.view).getText().length() == 0)
          {
            Toast.makeText(WeShopReceiverAddressAddView.getActivity(this.view), R.string.address_mobile_empty, Toast.LENGTH_SHORT).show();
          }
          else
          {
            WeShopReceiverAddressAddView.getReceiverInfo(this.view).mobileNumber = WeShopReceiverAddressAddView.getMobileEdit(this.view).getText().toString();
            if (WeShopReceiverAddressAddView.getPostCodeEdit(this.view).getText().length() == 0)
            {
              Toast.makeText(WeShopReceiverAddressAddView.getActivity(this.view), R.string.address_post_code_empty, Toast.LENGTH_SHORT).show();
            }
            else
            {
              WeShopReceiverAddressAddView.getReceiverInfo(this.view).postCode = WeShopReceiverAddressAddView.getPostCodeEdit(this.view).getText().toString();
              // Joins the displayed region labels and the street with single spaces; for example,
              // labels A, B and C with street 5 Main St give "A B C 5 Main St".
              WeShopReceiverAddressAddView.getReceiverInfo(this.view).fullAddress = (WeShopReceiverAddressAddView.getProvinceText(this.view).getText() + " " + WeShopReceiverAddressAddView.getCityText(this.view).getText() + " " + WeShopReceiverAddressAddView.getDistrictText(this.view).getText() + " " + WeShopReceiverAddressAddView.getReceiverInfo(this.view).address);
              WeShopReceiverAddressAddView.getReceiverInfo(this.view).isDefault = WeShopReceiverAddressAddView.isDefaultChecked(this.view);
              this.view.progressDialog.show();
              // The request runs on its own thread. AddressSubmitTask then either sets the
              // activity result and finishes, or posts an error to the UI handler, and in both
              // cases it dismisses the dialog shown just above.
              new Thread(new AddressSubmitTask(this)).start();
            }
          }
        }
      }
    }
    else
    {
      Toast.makeText(WeShopReceiverAddressAddView.getActivity(this.view), R.string.address_pick_region, Toast.LENGTH_SHORT).show();
    }
  }
}
