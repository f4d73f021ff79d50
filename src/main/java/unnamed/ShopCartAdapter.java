/*
 * Draws the cart lines from the list passed in, which is kept by reference, so changes to it show
 * on the next notifyDataSetChanged. Each row caches its views in a holder stored as its tag. Every
 * bind loads the line's icon through the activity's image loader, fills the texts and sets both
 * click listeners afresh. Ticking flips the item's checked flag in place and redraws the list;
 * tapping the right part hands the item's action to DialogHelper.openAction.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import cn.ralrotra.client3044419.BaseActivity;
import cn.ralrotra.client3044419.R;
import cn.ralrotra.client3044419.view.WeShopCartView;

/** The cart's rows: the left part ticks a line, the right part opens its item. */
public final class ShopCartAdapter extends BaseAdapter {
   private final WeShopCartView view;
   private final BaseActivity activity;
   private final List<CartItem> items;

   public ShopCartAdapter(WeShopCartView view, BaseActivity activity, List<CartItem> items) {
      this.view = view;
      this.activity = activity;
      this.items = items;
   }

   public int getCount() {
      return items.size();
   }

   public Object getItem(int position) {
      return items.get(position);
   }

   public long getItemId(int position) {
      return position;
   }

   public View getView(int position, View row, ViewGroup parent) {
      ShopCartViewHolder holder;
      // A fresh row looks up its eleven views once and keeps them in the holder stored as its tag.
      if (row == null) {
         row = LayoutInflater.from(activity).inflate(R.layout.cart_item, null);
         holder = new ShopCartViewHolder(view);
         holder.iconView = (ImageView) row.findViewById(R.id.cart_icon);
         holder.checkIcon = (ImageView) row.findViewById(R.id.cart_check);
         holder.titleView = (TextView) row.findViewById(R.id.cart_title);
         holder.priceView = (TextView) row.findViewById(R.id.cart_price);
         holder.countView = (TextView) row.findViewById(R.id.cart_count);
         holder.leftLayout = (LinearLayout) row.findViewById(R.id.cart_left);
         holder.rightLayout = (LinearLayout) row.findViewById(R.id.cart_right);
         holder.subtotalView = (TextView) row.findViewById(R.id.cart_subtotal);
         holder.discountView = (TextView) row.findViewById(R.id.cart_discount);
         holder.totalView = (TextView) row.findViewById(R.id.cart_total);
         holder.noteView = (TextView) row.findViewById(R.id.cart_note);
         row.setTag(holder);
      } else {
         holder = (ShopCartViewHolder) row.getTag();
      }
      CartItem item = items.get(position);
      activity.imageLoader.loadImage(activity, ApiHelper.getImageUrl(activity, item.imagePath, 0), holder.iconView, 0, 0, null, 0);
      // The check icon is set on every bind, so a recycled row cannot keep the previous line's
      // state.
      holder.checkIcon.setImageResource(item.checked ? R.drawable.cart_checked : R.drawable.cart_unchecked);
      holder.titleView.setText(item.title);
      holder.priceView.setText(item.price);
      // The count is shown with a multiplication sign; for example, 3 becomes ×3.
      holder.countView.setText("×" + item.count);
      holder.subtotalView.setText(item.subtotal);
      holder.discountView.setText(item.discount);
      holder.totalView.setText(item.total);
      holder.noteView.setText(item.note);
      holder.leftLayout.setOnClickListener(v -> {
         // The lambda captures this position's item, so a recycled row never toggles the line it
         // showed before.
         item.checked = !item.checked;
         notifyDataSetChanged();
      });
      holder.rightLayout.setOnClickListener(v -> DialogHelper.openAction(activity, item.action, null));
      return row;
   }
}
