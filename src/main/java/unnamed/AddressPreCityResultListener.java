/*
 * Takes the region picker's result and copies the chosen province, city and district into both the
 * on-screen labels and the receiver address being edited. The picked list is first stored on the
 * view and then read back by index: 0 is the province, 1 the city and 2 the district.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client3044419.view.WeShopReceiverAddressAddView;

public final class AddressPreCityResultListener
  implements ActivityResultListener
{
  private WeShopReceiverAddressAddView view;

  public AddressPreCityResultListener(WeShopReceiverAddressAddView view)
  {
    this.view = view;
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    // Only request code 60234 together with result code 10000 is handled; any other pair leaves
    // the current region untouched.
    if ((requestCode == 60234) && (resultCode == 10000))
    {
      WeShopReceiverAddressAddView.setSelectedCities(this.view, data.getParcelableArrayListExtra("preCity"));
      // A null or empty list changes nothing. Each deeper level is filled only when the list is
      // long enough, so a two-entry list sets province and city but keeps the previous district
      // text and id.
      if ((WeShopReceiverAddressAddView.getSelectedCities(this.view) != null) && (WeShopReceiverAddressAddView.getSelectedCities(this.view).size() > 0))
      {
        WeShopReceiverAddressAddView.getProvinceText(this.view).setText(((AreaItem)WeShopReceiverAddressAddView.getSelectedCities(this.view).get(0)).name);
        WeShopReceiverAddressAddView.getReceiverInfo(this.view).province = ((AreaItem)WeShopReceiverAddressAddView.getSelectedCities(this.view).get(0)).id;
        if (WeShopReceiverAddressAddView.getSelectedCities(this.view).size() > 1)
        {
          WeShopReceiverAddressAddView.getCityText(this.view).setText(((AreaItem)WeShopReceiverAddressAddView.getSelectedCities(this.view).get(1)).name);
          WeShopReceiverAddressAddView.getReceiverInfo(this.view).city = ((AreaItem)WeShopReceiverAddressAddView.getSelectedCities(this.view).get(1)).id;
          if (WeShopReceiverAddressAddView.getSelectedCities(this.view).size() > 2)
          {
            WeShopReceiverAddressAddView.getDistrictText(this.view).setText(((AreaItem)WeShopReceiverAddressAddView.getSelectedCities(this.view).get(2)).name);
            WeShopReceiverAddressAddView.getReceiverInfo(this.view).district = ((AreaItem)WeShopReceiverAddressAddView.getSelectedCities(this.view).get(2)).id;
          }
        }
      }
    }
  }
}
