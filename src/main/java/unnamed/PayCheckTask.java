/*
 * Worker-thread check of an order's payment: sends TID and TIDs with the common parameters to the
 * pay-check endpoint and parses the reply into PayCheckResult. The outcome goes back through the
 * activity's handler, so PayCheckSuccessTask or PayCheckFailTask runs on that handler's thread
 * rather than on this one.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3044419.WeShopPayActivity;

final class PayCheckTask
  implements Runnable
{
  final DialogInterface dialog;
  final PayCheckDialogListener owner;

  PayCheckTask(PayCheckDialogListener paramPayCheckDialogListener, DialogInterface paramDialogInterface)
  {
    this.owner = paramPayCheckDialogListener;
    this.dialog = paramDialogInterface;
  }

  public final void run()
  {
	 try{
      WeShopPayActivity localWeShopPayActivity = this.owner.activity;
      long l = WeShopPayActivity.getTid(this.owner.activity);
      String str1 = WeShopPayActivity.getTids(this.owner.activity);
      String str2 = ApiConfig.getBaseUrl(localWeShopPayActivity, "") + "/weshop/order/WsOrderPayCheck." + ApiConfig.extension + "?TID=" + l + "&TIDs=" + str1 + ApiConfig.getCommonParams(localWeShopPayActivity);
      PayCheckResult localPayCheckResult = new PayCheckResult(HttpClient.request(localWeShopPayActivity, str2, 0, true, false));
      // Success needs both a good status and the paid flag; a good status with paid false counts
      // as a failure.
      if ((!localPayCheckResult.status.success) || (!localPayCheckResult.paid))
        WeShopPayActivity.getHandler(this.owner.activity).post(new PayCheckFailTask(this));
      else
        WeShopPayActivity.getHandler(this.owner.activity).post(new PayCheckSuccessTask(this));
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
      // A check that could not be made finds no payment.
      WeShopPayActivity.getHandler(this.owner.activity).post(new PayCheckFailTask(this));
     }
  }
}
