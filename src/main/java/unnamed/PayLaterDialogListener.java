/*
 * On confirming "pay later", ends the pay screen with result 1 and opens the pay-result action
 * with buyok set to false, passing on the recipient id.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client3044419.BaseActivity;
import cn.ralrotra.client3044419.WeShopPayActivity;

final class PayLaterDialogListener
  implements DialogInterface.OnClickListener
{
  private PayLaterClickListener owner;

  PayLaterDialogListener(PayLaterClickListener listener)
  {
    this.owner = listener;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    // Set before finish so that the screen that started the pay screen receives result code 1.
    this.owner.activity.setResult(1);
    Intent intent = new Intent(this.owner.activity.getBaseContext(), BaseActivity.class);
    RequestParams action = new RequestParams();
    // A bare action with only its id set, passed as "ActionItem" just as NetworkTask does.
    action.actionId = ActionCodes.PAY_RESULT;
    intent.putExtra("buyok", false);
    intent.putExtra("toUID", WeShopPayActivity.getToUid(this.owner.activity));
    intent.putExtra("ActionItem", action);
    // Started from the pay screen with request code 60234, the same code NetworkTask uses.
    this.owner.activity.startActivityForResult(intent, 60234);
    // Finishing after the start removes the pay screen from the back stack.
    this.owner.activity.finish();
  }
}
