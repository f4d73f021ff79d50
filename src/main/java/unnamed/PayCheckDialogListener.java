/*
 * Dialog button handler that starts PayCheckTask on a new thread; the which stored at
 * construction, not the clicked button's, is later sent as ResultCode on success.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3044419.WeShopPayActivity;

public final class PayCheckDialogListener
  implements DialogInterface.OnClickListener
{
  final WeShopPayActivity activity;
  final int         which;

  public PayCheckDialogListener(WeShopPayActivity paramWeShopPayActivity, int paramInt)
  {
    this.activity = paramWeShopPayActivity;
    this.which = paramInt;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    new Thread(new PayCheckTask(this, dialog)).start();
  }
}
