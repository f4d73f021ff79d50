/*
 * Fetches the city list for the address-add view and then does one of three things: it opens the
 * region picker, posts the server's error, or posts a no-cities notice to the view's UI handler.
 * It reaches the activity, the handler and the progress dialog through the listener it was built
 * with. It dismisses that dialog on both the normal path and the exception path.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import cn.ralrotra.client3044419.BaseActivity;
import cn.ralrotra.client3044419.view.WeShopReceiverAddressAddView;

final class AddressCityLoadTask
  implements Runnable
{
  final AddressRegionClickListener parent;

  AddressCityLoadTask(AddressRegionClickListener listener)
  {
    this.parent = listener;
  }

  public final void run()
  {
    try
    {
      CityListInfo cityList = ApiHelper.loadCityList(WeShopReceiverAddressAddView.getActivity(this.parent.view), 1);
      if (!cityList.status.success)
      {
        WeShopReceiverAddressAddView.getUiHandler(this.parent.view).post(new AddressCityErrorRunnable(this, cityList));
      }
      else if (cityList.hasCities)
      {
        // The picker gets the whole CityListInfo as a serializable extra plus the city picker
        // action. It is started with request code 60234, which is the code
        // AddressPreCityResultListener checks before reading the chosen regions back.
        Intent intent = new Intent(WeShopReceiverAddressAddView.getActivity(this.parent.view), BaseActivity.class);
        Bundle extras = new Bundle();
        extras.putSerializable("cityListInfo", cityList);
        // The picker starts at level 0.
        extras.putInt("level", 0);
        intent.putExtras(extras);
        RequestParams action = new RequestParams();
        action.actionId = ActionCodes.CITY_PICKER;
        intent.putExtra("ActionItem", action);
        WeShopReceiverAddressAddView.getActivity(this.parent.view).startActivityForResult(intent, 60234);
      }
      else
      {
        WeShopReceiverAddressAddView.getUiHandler(this.parent.view).post(new AddressCityPostRunnable(this));
      }
      this.parent.view.progressDialog.dismiss();
    }
    catch (Exception e)
    {
      this.parent.view.progressDialog.dismiss();
      e.printStackTrace();
    }
  }
}
