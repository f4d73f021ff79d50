package unnamed;

import cn.ralrotra.client3044419.view.WeShopReceiverAddressAddView;

/**
 * Shows the failure message from a city-list response. It is posted to the UI handler because the
 * load runs on a worker thread.
 */
final class AddressCityUpdateRunnable
  implements Runnable
{
  private AddressCityLoadTask parent;
  private CityListInfo paramCityListInfo;

  AddressCityUpdateRunnable(AddressCityLoadTask paramAddressCityLoadTask, CityListInfo paramCityListInfo)
  {
    this.parent = paramAddressCityLoadTask;
    this.paramCityListInfo = paramCityListInfo;
  }

  public final void run()
  {
    WeShopReceiverAddressAddView.showMessage(this.parent.parent.view, WeShopReceiverAddressAddView.getActivity(this.parent.parent.view), this.paramCityListInfo.status.message);
  }
}
