/*
 * Opens the product action of an order row in the adapter's activity when the row is tapped.
 */
package unnamed;

import android.view.View;

/** Opens the product of an order row. */
final class OrderItemClickListener implements View.OnClickListener {
   private WeShopOrderDetailAdapter adapter;
   private OrderItem item;

   OrderItemClickListener(WeShopOrderDetailAdapter adapter, OrderItem item) {
      this.adapter = adapter;
      this.item = item;
   }

   public final void onClick(View view) {
      // The third argument is always null.
      DialogHelper.openAction(adapter.activity, item.product, null);
   }
}
