/*
 * Sends the filled-in receiver address to the server on the thread that AddressSubmitClickListener
 * starts, choosing add or update by the view's modify flag. On success it hands the address back
 * to the calling activity as the result and finishes that activity. If the server rejects the
 * request, it posts an error runnable to the UI handler. If anything throws, it posts a
 * connection-failure message instead. The progress dialog is dismissed on each of these paths.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client3044419.BaseActivity;
import cn.ralrotra.client3044419.R;
import cn.ralrotra.client3044419.view.WeShopReceiverAddressAddView;

import java.net.URLEncoder;

final class AddressSubmitTask
  implements Runnable
{
  final AddressSubmitClickListener parent;

  AddressSubmitTask(AddressSubmitClickListener listener)
  {
    this.parent = listener;
  }

  public final void run()
  {
    try
    {
      // A new address is sent as a query-string URL built here, while an edit is delegated to
      // ApiHelper.updateReceiverAddress with the whole receiver address.
      if (!WeShopReceiverAddressAddView.isModify(this.parent.view))
      {
        BaseActivity activity = WeShopReceiverAddressAddView.getActivity(this.parent.view);
        ReceiverAddress address = WeShopReceiverAddressAddView.getReceiverInfo(this.parent.view);
        // What the user types goes through URLEncoder.encode. The common params are appended last.
        String url = ApiConfig.getBaseUrl(activity, "") + "/weshop/user/WsReceiverAdd." + ApiConfig.extension + "?Province=" + address.province + "&City=" + address.city + "&District=" + address.district + "&postCode=" + URLEncoder.encode(address.postCode) + "&address=" + URLEncoder.encode(address.address) + "&receiverName=" + URLEncoder.encode(address.receiverName) + "&mobileNumber=" + URLEncoder.encode(address.mobileNumber) + "&areaCode=" + URLEncoder.encode(address.areaCode) + "&phoneNumber=" + URLEncoder.encode(address.phoneNumber) + "&phoneExt=" + URLEncoder.encode(address.phoneExt) + "&IsDefault=" + address.isDefault + ApiConfig.getCommonParams(activity);
        AddressSubmitResult result = new AddressSubmitResult(HttpClient.request(activity, url, 0, true, false));
        if (result.status.success)
        {
          Intent data = new Intent();
          // Only the add path copies the server-assigned id into the receiver address before
          // returning it, so the caller receives the new id. The result code 10003 marks an add
          // and 10001 marks an update.
          WeShopReceiverAddressAddView.getReceiverInfo(this.parent.view).id = result.id;
          data.putExtra("ReceiverInfo", WeShopReceiverAddressAddView.getReceiverInfo(this.parent.view));
          WeShopReceiverAddressAddView.getActivity(this.parent.view).setResult(10003, data);
          WeShopReceiverAddressAddView.getActivity(this.parent.view).finish();
        }
        else
        {
          WeShopReceiverAddressAddView.getUiHandler(this.parent.view).post(new AddressSubmitErrorRunnable(this, result));
        }
      }
      else
      {
        StatusInfo status = ApiHelper.updateReceiverAddress(WeShopReceiverAddressAddView.getActivity(this.parent.view), WeShopReceiverAddressAddView.getReceiverInfo(this.parent.view));
        if (status.success)
        {
          Intent data = new Intent();
          data.putExtra("ReceiverInfo", WeShopReceiverAddressAddView.getReceiverInfo(this.parent.view));
          WeShopReceiverAddressAddView.getActivity(this.parent.view).setResult(10001, data);
          WeShopReceiverAddressAddView.getActivity(this.parent.view).finish();
        }
        else
        {
          WeShopReceiverAddressAddView.getUiHandler(this.parent.view).post(new AddressEditErrorRunnable(this, status));
        }
      }
      this.parent.view.progressDialog.dismiss();
    }
    catch (Exception e)
    {
      this.parent.view.progressDialog.dismiss();
      e.printStackTrace();
      final BaseActivity activity = WeShopReceiverAddressAddView.getActivity(this.parent.view);
      // The activity is held in a final local so the lambda can use it; the message is shown when
      // the handler runs the lambda.
      WeShopReceiverAddressAddView.getUiHandler(this.parent.view).post(() -> WeShopReceiverAddressAddView.showMessage(this.parent.view, activity, activity.getString(R.string.server_conn_fail)));
    }
  }
}
