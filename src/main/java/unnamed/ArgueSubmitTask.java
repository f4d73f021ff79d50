/*
 * Runs on a worker thread: builds a request from the order's action parameters and the typed
 * message, sends it, and reads the StatusInfo object from the reply. The progress dialog shown by
 * ArgueSubmitListener is dismissed on every path. A failure status shows its message as a toast,
 * success sets result 60235 and finishes the activity, and any exception shows a
 * connection-failure toast.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3044419.R;
import cn.ralrotra.client3044419.WeShopArgueActivity;

import java.net.URLEncoder;

final class ArgueSubmitTask
  implements Runnable
{
  private ArgueSubmitListener owner;

  ArgueSubmitTask(ArgueSubmitListener listener)
  {
    this.owner = listener;
  }

  public final void run()
  {
    try
    {
      WeShopArgueActivity activity = this.owner.activity;
      String orderQuery = WeShopArgueActivity.getOrder(this.owner.activity).actionParam;
      String argueText = WeShopArgueActivity.getMessageInput(this.owner.activity).getText().toString();
      // The message is URL-encoded so characters such as & or spaces cannot break the query, while
      // the order parameter string is appended as it stands.
      String url = ApiConfig.getBaseUrl(activity, "") + "/weshop/order/WsOrderArgue." + ApiConfig.extension + "?" + orderQuery + "&msg=" + URLEncoder.encode(argueText) + ApiConfig.getCommonParams(activity);
      StatusInfo status = new StatusInfo(HttpClient.request(activity, url, 0, true, false).getObject("StatusInfo"));
      WeShopArgueActivity.getProgressDialog(this.owner.activity).dismiss();
      
      if (!status.success)
      {
    	  // The toast is shown on the UI thread.
    	  final String message = status.message;
    	  this.owner.activity.runOnUiThread(new Runnable() {
    	    public void run() {
    	      Toast.makeText(ArgueSubmitTask.this.owner.activity, message, Toast.LENGTH_SHORT).show();
    	    }
    	  });
      } else {
    	  this.owner.activity.setResult(60235);
          this.owner.activity.finish();
      }
    }catch (Exception e){
    	e.printStackTrace();
    	WeShopArgueActivity.getProgressDialog(this.owner.activity).dismiss();
    	this.owner.activity.runOnUiThread(() -> Toast.makeText(this.owner.activity, R.string.server_conn_fail, Toast.LENGTH_SHORT).show());
    }
  }
}
