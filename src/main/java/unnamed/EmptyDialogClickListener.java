/*
 * A dialog click listener whose body is empty, so a click has no effect beyond the dialog's own
 * handling; the constructor ignores its view argument.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3044419.view.WeShopReceiverAddressAddView;

public final class EmptyDialogClickListener
  implements DialogInterface.OnClickListener
{
  public EmptyDialogClickListener(WeShopReceiverAddressAddView view)
  {
  }

  public final void onClick(DialogInterface dialog, int which)
  {
  }
}
