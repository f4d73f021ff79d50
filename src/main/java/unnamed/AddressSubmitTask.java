package unnamed;

import android.content.Intent;

import cn.ralrotra.client3044419.BaseActivity;
import cn.ralrotra.client3044419.R;
import cn.ralrotra.client3044419.view.WeShopReceiverAddressAddView;

import java.net.URLEncoder;

/**
 * Sends the form either as a new address or as an update, chosen by isModify. It closes the screen
 * with a result code on success.
 */
final class AddressSubmitTask
  implements Runnable
{
  final AddressSubmitClickListener parent;

  AddressSubmitTask(AddressSubmitClickListener paramAddressSubmitClickListener)
  {
    this.parent = paramAddressSubmitClickListener;
  }

  public final void run()
  {
    try
    {
      if (!WeShopReceiverAddressAddView.isModify(this.parent.view))
      {
        BaseActivity localBaseActivity = WeShopReceiverAddressAddView.getActivity(this.parent.view);
        ReceiverAddress localReceiverAddress = WeShopReceiverAddressAddView.getReceiverInfo(this.parent.view);
        // What the user types goes through URLEncoder.encode. The common params are appended last.
        String str1 = ApiConfig.getBaseUrl(localBaseActivity, "") + "/weshop/user/WsReceiverAdd." + ApiConfig.extension + "?Province=" + localReceiverAddress.province + "&City=" + localReceiverAddress.city + "&District=" + localReceiverAddress.district + "&postCode=" + URLEncoder.encode(localReceiverAddress.postCode) + "&address=" + URLEncoder.encode(localReceiverAddress.address) + "&receiverName=" + URLEncoder.encode(localReceiverAddress.receiverName) + "&mobileNumber=" + URLEncoder.encode(localReceiverAddress.mobileNumber) + "&areaCode=" + URLEncoder.encode(localReceiverAddress.areaCode) + "&phoneNumber=" + URLEncoder.encode(localReceiverAddress.phoneNumber) + "&phoneExt=" + URLEncoder.encode(localReceiverAddress.phoneExt) + "&IsDefault=" + localReceiverAddress.isDefault + ApiConfig.getCommonParams(localBaseActivity);
        AddressSubmitResult localResult = new AddressSubmitResult(HttpClient.request(localBaseActivity, str1, 0, true, false));
        if (localResult.status.success)
        {
          Intent localIntent = new Intent();
          // The server-assigned id is written back so that the returned ReceiverInfo identifies
          // the new record.
          WeShopReceiverAddressAddView.getReceiverInfo(this.parent.view).id = localResult.id;
          localIntent.putExtra("ReceiverInfo", WeShopReceiverAddressAddView.getReceiverInfo(this.parent.view));
          // A new address returns result code 10003, while an update returns 10001. Callers tell
          // the two cases apart by this code.
          WeShopReceiverAddressAddView.getActivity(this.parent.view).setResult(10003, localIntent);
          WeShopReceiverAddressAddView.getActivity(this.parent.view).finish();
        }
        else
        {
          // Failure messages are posted to the UI handler because this runs on a worker thread.
          WeShopReceiverAddressAddView.getUiHandler(this.parent.view).post(new AddressSubmitErrorRunnable(this, localResult));
        }
      }
      else
      {
        StatusInfo localStatusInfo = ApiHelper.updateReceiverAddress(WeShopReceiverAddressAddView.getActivity(this.parent.view), WeShopReceiverAddressAddView.getReceiverInfo(this.parent.view));
        if (localStatusInfo.success)
        {
          Intent localIntent = new Intent();
          localIntent.putExtra("ReceiverInfo", WeShopReceiverAddressAddView.getReceiverInfo(this.parent.view));
          WeShopReceiverAddressAddView.getActivity(this.parent.view).setResult(10001, localIntent);
          WeShopReceiverAddressAddView.getActivity(this.parent.view).finish();
        }
        else
        {
          WeShopReceiverAddressAddView.getUiHandler(this.parent.view).post(new AddressEditErrorRunnable(this, localStatusInfo));
        }
      }
      // Dismissed after both branches and in the catch block, so an exception still clears the
      // dialog.
      this.parent.view.progressDialog.dismiss();
    }
    catch (Exception localException)
    {
      this.parent.view.progressDialog.dismiss();
      localException.printStackTrace();
      final BaseActivity activity = WeShopReceiverAddressAddView.getActivity(this.parent.view);
      WeShopReceiverAddressAddView.getUiHandler(this.parent.view).post(() -> WeShopReceiverAddressAddView.showMessage(this.parent.view, activity, activity.getString(R.string.server_conn_fail)));
    }
  }
}
