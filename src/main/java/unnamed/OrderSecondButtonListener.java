/*
 * Opens the second action of an order row through DialogHelper, using the adapter's activity.
 */
package unnamed;

import android.view.View;

/** Runs the second action of an order row. */
final class OrderSecondButtonListener implements View.OnClickListener {
   private WeShopOrderDetailAdapter adapter;
   private OrderItem item;

   OrderSecondButtonListener(WeShopOrderDetailAdapter adapter, OrderItem item) {
      this.adapter = adapter;
      this.item = item;
   }

   public final void onClick(View view) {
      // The actions list must hold at least two entries, or get(1) throws.
      DialogHelper.openAction(adapter.activity, item.actions.get(1), null);
   }
}
