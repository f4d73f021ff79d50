/*
 * Opens the edit screen for the receiver address shown in the detail view when the edit control is
 * clicked, passing the current ReceiverInfo so the edit starts from the existing values.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3044419.BaseActivity;
import cn.ralrotra.client3044419.view.WeShopReceiverAddressDetailView;

public final class AddressDetailEditClickListener
  implements View.OnClickListener
{
  private WeShopReceiverAddressDetailView view;

  public AddressDetailEditClickListener(WeShopReceiverAddressDetailView view)
  {
    this.view = view;
  }

  public final void onClick(View clicked)
  {
    // The dialog is shown and dismissed inside this one handler because startActivityForResult
    // returns at once, so the dialog only covers building and sending the intent.
    WeShopReceiverAddressDetailView.getProgressDialog(this.view).show();
    Intent intent = new Intent(WeShopReceiverAddressDetailView.getActivity(this.view), BaseActivity.class);
    intent.putExtra("IsModify", true);
    intent.putExtra("ReceiverInfo", WeShopReceiverAddressDetailView.getReceiverInfo(this.view));
    RequestParams action = new RequestParams();
    // IsModify true, together with the current ReceiverInfo and the address edit action, selects
    // the edit screen. The request code is 60234.
    action.actionId = ActionCodes.ADDRESS_EDIT;
    intent.putExtra("ActionItem", action);
    WeShopReceiverAddressDetailView.getActivity(this.view).startActivityForResult(intent, 60234);
    WeShopReceiverAddressDetailView.getProgressDialog(this.view).dismiss();
  }
}
