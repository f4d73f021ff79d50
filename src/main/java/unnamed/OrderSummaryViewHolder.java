/*
 * Caches the views of an order's summary row; the adapter argument is not kept.
 */
package unnamed;

import android.widget.TextView;

final class OrderSummaryViewHolder {
   TextView titleText;
   TextView subtitleText;
   TextView descriptionText;
   TextView labelText;
   TextView valueText;

   OrderSummaryViewHolder(WeShopOrderDetailAdapter adapter) {
   }
}
