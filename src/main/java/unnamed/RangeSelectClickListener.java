/*
 * Confirms a quantity choice in the order-submit range dialog: it closes the dialog, stores the
 * range value in the view's submit params, and shows the value in the range label.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import cn.ralrotra.client3044419.R;
import cn.ralrotra.client3044419.component.MyRange;
import cn.ralrotra.client3044419.view.WeShopOrderSubmitView;

public final class RangeSelectClickListener
  implements View.OnClickListener
{
  private Dialog dialog;
  private MyRange range;
  private WeShopOrderSubmitView submitView;

  public RangeSelectClickListener(WeShopOrderSubmitView submitView, Dialog dialog, MyRange range)
  {
    this.submitView = submitView;
    this.dialog = dialog;
    this.range = range;
  }

  public final void onClick(View view)
  {
    this.dialog.dismiss();
    // The range value is read once for the params and once for the label; for example, a range at
    // 3 stores 3 and formats order_count with 3.
    WeShopOrderSubmitView.getSubmitParams(this.submitView).rangeValue = this.range.getValue();
    WeShopOrderSubmitView.getRangeText(this.submitView).setText(String.format(this.submitView.getResources().getString(R.string.order_count), new Object[] { Integer.valueOf(this.range.getValue()) }));
  }
}
