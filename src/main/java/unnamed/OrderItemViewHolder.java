/*
 * Caches the views of a product row in the order detail, including its two action buttons; the
 * adapter argument is not kept.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class OrderItemViewHolder {
   ImageView imageView;
   TextView remarkText;
   TextView nameText;
   TextView specText;
   TextView priceText;
   TextView quantityText;
   TextView firstButton;
   TextView secondButton;

   OrderItemViewHolder(WeShopOrderDetailAdapter adapter) {
   }
}
