/*
 * Submits an order by passing the order data's submitAction to DialogHelper.openAction with the
 * order-submit view's activity and a null third argument.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3044419.view.WeShopOrderSubmitView;

public final class SubmitOrderClickListener
  implements View.OnClickListener
{
  private WeShopOrderSubmitView submitView;

  public SubmitOrderClickListener(WeShopOrderSubmitView submitView)
  {
    this.submitView = submitView;
  }

  public final void onClick(View view)
  {
    DialogHelper.openAction(WeShopOrderSubmitView.getActivity(this.submitView), WeShopOrderSubmitView.getOrderData(this.submitView).submitAction, null);
  }
}
