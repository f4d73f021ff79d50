package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3044419.BaseActivity;
import cn.ralrotra.client3044419.view.WeShopReceiverAddressDetailView;

/**
 * Opens the address editor prefilled with this address, in modify mode.
 */
public final class AddressDetailEditClickListener
  implements View.OnClickListener
{
  private WeShopReceiverAddressDetailView view;

  public AddressDetailEditClickListener(WeShopReceiverAddressDetailView paramWeShopReceiverAddressDetailView)
  {
    this.view = paramWeShopReceiverAddressDetailView;
  }

  public final void onClick(View paramView)
  {
    // startActivityForResult returns right away, so the dialog is only shown briefly within this
    // same click.
    WeShopReceiverAddressDetailView.getProgressDialog(this.view).show();
    Intent localIntent = new Intent(WeShopReceiverAddressDetailView.getActivity(this.view), BaseActivity.class);
    localIntent.putExtra("IsModify", true);
    localIntent.putExtra("ReceiverInfo", WeShopReceiverAddressDetailView.getReceiverInfo(this.view));
    RequestParams localRequestParams = new RequestParams();
    // IsModify true, together with the current ReceiverInfo and action type 213, selects the edit
    // screen. The request code is 60234.
    localRequestParams.actionId = 213;
    localIntent.putExtra("ActionItem", localRequestParams);
    WeShopReceiverAddressDetailView.getActivity(this.view).startActivityForResult(localIntent, 60234);
    WeShopReceiverAddressDetailView.getProgressDialog(this.view).dismiss();
  }
}
