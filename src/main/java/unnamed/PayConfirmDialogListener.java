package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client3044419.BaseActivity;
import cn.ralrotra.client3044419.WeShopPayActivity;

final class PayConfirmDialogListener
  implements DialogInterface.OnClickListener
{
  private PayConfirmClickListener owner;

  PayConfirmDialogListener(PayConfirmClickListener paramPayConfirmClickListener)
  {
    this.owner = paramPayConfirmClickListener;
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    this.owner.activity.setResult(1);
    Intent localIntent = new Intent(this.owner.activity.getBaseContext(), BaseActivity.class);
    RequestParams localRequestParams = new RequestParams();
    localRequestParams.actionId = 200003;
    localIntent.putExtra("buyok", false);
    localIntent.putExtra("toUID", WeShopPayActivity.getToUid(this.owner.activity));
    localIntent.putExtra("ActionItem", localRequestParams);
    this.owner.activity.startActivityForResult(localIntent, 60234);
    this.owner.activity.finish();
  }
}
