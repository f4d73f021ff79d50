/*
 * Lists the user's orders in a scrolling column of text rows. An OrderLoadTask loads them with the
 * action's extra and, on success, passes each order to a WeShopOrderHelper built with this view.
 * If there are no orders, a single text row says so. showOrder adds a row that opens the order's
 * action when tapped.
 */
package cn.ralrotra.client3044419.view;

import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.ralrotra.client3044419.BaseActivity;
import cn.ralrotra.client3044419.R;
import unnamed.StatusInfo;
import unnamed.ApiHelper;
import unnamed.DialogHelper;
import unnamed.OrderLoadTask;
import unnamed.RequestParams;
import unnamed.WeShopOrder;
import unnamed.WeShopOrderHelper;

/** My orders (action 232), filtered as the action's extra says ("FilterType=n"); a row opens the order's detail. */
public class WeShopMyOrderView extends ScrollView {
   /** The server's list of the user's orders. */
   public static class OrderList {
      public StatusInfo status;
      public ArrayList<WeShopOrder> orders = new ArrayList<WeShopOrder>();
   }

   private final BaseActivity activity;
   private final LinearLayout rows;

   public WeShopMyOrderView(BaseActivity activity, RequestParams action) {
      super(activity);
      this.activity = activity;
      rows = new LinearLayout(activity);
      rows.setOrientation(LinearLayout.VERTICAL);
      addView(rows);
      // The query is built from action.extra, not actionParam.
      new OrderLoadTask<OrderList>(activity, () -> ApiHelper.loadMyOrders(activity, action.extra), l -> l.status, l -> {
         WeShopOrderHelper helper = new WeShopOrderHelper(this);
         for (WeShopOrder order : l.orders) {
            helper.showOrder(order);
         }
         // The empty case is checked after the loop, so the none-text appears only when the loop
         // added nothing.
         if (l.orders.isEmpty()) {
            showText(activity.getString(R.string.order_none));
         }
      }).execute();
   }

   private TextView showText(String text) {
      TextView row = new TextView(activity);
      row.setText(text);
      // Padding values are in pixels.
      row.setPadding(10, 20, 10, 20);
      rows.addView(row);
      return row;
   }

   /** Adds the row of order. */
   public void showOrder(WeShopOrder order) {
      // The row shows the title on one line and, on the next, the state and the total separated by
      // two spaces.
      showText(order.title + "\n" + order.state + "  " + order.total).setOnClickListener(v -> DialogHelper.openAction(activity, order.action, null));
   }
}
