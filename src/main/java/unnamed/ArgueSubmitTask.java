package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3044419.R;
import cn.ralrotra.client3044419.WeShopArgueActivity;

import java.net.URLEncoder;

final class ArgueSubmitTask
  implements Runnable
{
  private ArgueSubmitListener owner;

  ArgueSubmitTask(ArgueSubmitListener paramArgueSubmitListener)
  {
    this.owner = paramArgueSubmitListener;
  }

  public final void run()
  {
    try
    {
      WeShopArgueActivity localWeShopArgueActivity = this.owner.activity;
      String str1 = WeShopArgueActivity.getOrder(this.owner.activity).actionParam;
      String str2 = WeShopArgueActivity.getMessageInput(this.owner.activity).getText().toString();
      String str3 = ApiConfig.getBaseUrl(localWeShopArgueActivity, "") + "/weshop/order/WsOrderArgue." + ApiConfig.extension + "?" + str1 + "&msg=" + URLEncoder.encode(str2) + ApiConfig.getCommonParams(localWeShopArgueActivity);
      StatusInfo localStatusInfo = new StatusInfo(HttpClient.request(localWeShopArgueActivity, str3, 0, true, false).getObject("StatusInfo"));
      WeShopArgueActivity.getProgressDialog(this.owner.activity).dismiss();
      
      if (!localStatusInfo.success)
      {
    	  // The toast is shown on the UI thread.
    	  final String message = localStatusInfo.message;
    	  this.owner.activity.runOnUiThread(new Runnable() {
    	    public void run() {
    	      Toast.makeText(ArgueSubmitTask.this.owner.activity, message, 0).show();
    	    }
    	  });
      } else {
    	  this.owner.activity.setResult(60235);
          this.owner.activity.finish();
      }
    }catch (Exception localException){
    	localException.printStackTrace();
    	WeShopArgueActivity.getProgressDialog(this.owner.activity).dismiss();
    	this.owner.activity.runOnUiThread(() -> Toast.makeText(this.owner.activity, R.string.server_conn_fail, 0).show());
    }
  }
}
