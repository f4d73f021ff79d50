/*
 * Dialog button handler that only closes the dialog it belongs to; the constructor's view argument
 * is not stored.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3044419.view.WeShopAroundView;

public final class AroundDialogDismissListener
  implements DialogInterface.OnClickListener
{
  public AroundDialogDismissListener(WeShopAroundView aroundView)
  {
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }
}
