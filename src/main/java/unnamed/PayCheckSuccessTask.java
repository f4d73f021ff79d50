/*
 * Posted to the activity's handler once the server confirms payment: dismisses the dialog, returns
 * result 1 and finishes the pay activity. It then opens BaseActivity with action 200003, the buyok
 * flag, the toUID value and the listener's which as ResultCode.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client3044419.BaseActivity;
import cn.ralrotra.client3044419.WeShopPayActivity;

final class PayCheckSuccessTask
  implements Runnable
{
  private PayCheckTask owner;

  PayCheckSuccessTask(PayCheckTask paramPayCheckTask)
  {
    this.owner = paramPayCheckTask;
  }

  public final void run()
  {
    this.owner.dialog.dismiss();
    // The result is set before finish so the calling activity receives it.
    this.owner.owner.activity.setResult(1);
    this.owner.owner.activity.finish();
    Intent localIntent = new Intent(this.owner.owner.activity.getBaseContext(), BaseActivity.class);
    RequestParams localRequestParams = new RequestParams();
    localRequestParams.actionId = 200003;
    localIntent.putExtra("buyok", true);
    localIntent.putExtra("toUID", WeShopPayActivity.getToUid(this.owner.owner.activity));
    localIntent.putExtra("ActionItem", localRequestParams);
    localIntent.putExtra("ResultCode", this.owner.owner.which);
    this.owner.owner.activity.startActivityForResult(localIntent, 60234);
  }
}
