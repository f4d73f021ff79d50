/*
 * Opens the first action of an order row through DialogHelper, using the activity held by the
 * order detail adapter.
 */
package unnamed;

import android.view.View;

/** Runs the first action of an order row. */
final class OrderFirstButtonListener implements View.OnClickListener {
   private WeShopOrderDetailAdapter adapter;
   private OrderItem item;

   OrderFirstButtonListener(WeShopOrderDetailAdapter adapter, OrderItem item) {
      this.adapter = adapter;
      this.item = item;
   }

   public final void onClick(View view) {
      // Requires a non-null actions list with at least one entry; an empty list throws on get(0).
      DialogHelper.openAction(adapter.activity, item.actions.get(0), null);
   }
}
