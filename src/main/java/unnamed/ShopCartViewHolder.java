/*
 * Keeps the views of one shopping cart row: item icon, check mark, title, price and count, two
 * layouts, and the subtotal, discount, total and note texts. A recycled row can then be filled
 * without looking these views up again.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3044419.view.WeShopCartView;

public final class ShopCartViewHolder
{
  ImageView iconView;
  ImageView checkIcon;
  TextView titleView;
  TextView priceView;
  TextView countView;
  LinearLayout leftLayout;
  LinearLayout rightLayout;
  TextView subtotalView;
  TextView discountView;
  TextView totalView;
  TextView noteView;

  ShopCartViewHolder(WeShopCartView view)
  {
  }
}
