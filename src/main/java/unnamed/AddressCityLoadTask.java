package unnamed;

import android.content.Intent;
import android.os.Bundle;

import cn.ralrotra.client3044419.BaseActivity;
import cn.ralrotra.client3044419.view.WeShopReceiverAddressAddView;

/**
 * Loads the city list off the UI thread and picks one of three outcomes. A failed status shows the
 * server message. A success with cities opens the picker. A success without cities shows a fixed
 * message.
 */
final class AddressCityLoadTask
  implements Runnable
{
  final AddressAddClickListener parent;

  AddressCityLoadTask(AddressAddClickListener paramAddressAddClickListener)
  {
    this.parent = paramAddressAddClickListener;
  }

  public final void run()
  {
    try
    {
      CityListInfo localCityListInfo = ApiHelper.loadCityList(WeShopReceiverAddressAddView.getActivity(this.parent.view), 1);
      if (!localCityListInfo.status.success)
      {
        WeShopReceiverAddressAddView.getUiHandler(this.parent.view).post(new AddressCityUpdateRunnable(this, localCityListInfo));
      }
      else if (localCityListInfo.hasCities)
      {
        Intent localIntent = new Intent(WeShopReceiverAddressAddView.getActivity(this.parent.view), BaseActivity.class);
        Bundle localBundle = new Bundle();
        localBundle.putSerializable("cityListInfo", localCityListInfo);
        // The picker starts at level 0, with action type 200005.
        localBundle.putInt("level", 0);
        localIntent.putExtras(localBundle);
        RequestParams localRequestParams = new RequestParams();
        localRequestParams.actionId = 200005;
        localIntent.putExtra("ActionItem", localRequestParams);
        // Request code 60234 and the picker's result code 10000 are what
        // AddressPreCityResultListener waits for.
        WeShopReceiverAddressAddView.getActivity(this.parent.view).startActivityForResult(localIntent, 60234);
      }
      else
      {
        WeShopReceiverAddressAddView.getUiHandler(this.parent.view).post(new AddressCityPostRunnable(this));
      }
      // Dismissed here on normal completion and in the catch block otherwise.
      this.parent.view.progressDialog.dismiss();
    }
    catch (Exception localException)
    {
      this.parent.view.progressDialog.dismiss();
      localException.printStackTrace();
    }
  }
}
