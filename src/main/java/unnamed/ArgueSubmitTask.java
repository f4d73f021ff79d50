package unnamed;

import android.widget.Toast;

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
      String str1 = WeShopArgueActivity.getOrder(this.owner.activity).params;
      String str2 = WeShopArgueActivity.getMessageInput(this.owner.activity).getText().toString();
      String str3 = ApiConfig.getBaseUrl(localWeShopArgueActivity, "") + "/weshop/order/WsOrderArgue." + ApiConfig.extension + "?" + str1 + "&msg=" + URLEncoder.encode(str2) + ApiConfig.getCommonParams(localWeShopArgueActivity);
      AddressEditResult localStatusInfo = new AddressEditResult(HttpClient.request(localWeShopArgueActivity, str3, 0, true, false).getObject("StatusInfo"));
      WeShopArgueActivity.getProgressDialog(this.owner.activity).dismiss();
      
      if (!localStatusInfo.success)
      {
    	  Toast localToast = Toast.makeText(this.owner.activity, localStatusInfo.message, 0);
          localToast.show();
      } else {
    	  this.owner.activity.setResult(60235);
          this.owner.activity.finish();
      }
    }catch (Exception localException){
    	localException.printStackTrace();
    }
  }
}
