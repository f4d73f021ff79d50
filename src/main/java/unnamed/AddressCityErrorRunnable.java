/*
 * Holds the task and the failed city list so the UI thread can report the failure.
 */
package unnamed;

import cn.ralrotra.client3044419.view.WeShopReceiverAddressAddView;

/**
 * Shows the failure message from a city-list response. It is posted to the UI handler because the
 * load runs on a worker thread.
 */
final class AddressCityErrorRunnable
  implements Runnable
{
  private AddressCityLoadTask parent;
  private CityListInfo cityList;

  AddressCityErrorRunnable(AddressCityLoadTask task, CityListInfo cityList)
  {
    this.parent = task;
    this.cityList = cityList;
  }

  public final void run()
  {
    // Follows the task to its click listener and then to the form, and uses the form's own
    // activity for the dialog.
    WeShopReceiverAddressAddView.showMessage(this.parent.parent.view, WeShopReceiverAddressAddView.getActivity(this.parent.parent.view), this.cityList.status.message);
  }
}
