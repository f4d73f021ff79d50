/*
 * Loads the cart off the main thread as soon as the list is made and shows it once the answer
 * arrives.
 */
package cn.ralrotra.client3044419.view;

import android.widget.ListView;

import java.util.ArrayList;

import cn.ralrotra.client3044419.BaseActivity;
import unnamed.StatusInfo;
import unnamed.ApiHelper;
import unnamed.CartItem;
import unnamed.OrderLoadTask;
import unnamed.RequestParams;
import unnamed.ShopCartAdapter;

/** The user's cart (ActionCodes.CART). */
public class WeShopCartView extends ListView {
   /** The server's cart. */
   public static class Cart {
      /**
       * OrderLoadTask reads this through the status function it is given.
       */
      public StatusInfo status;
      public ArrayList<CartItem> items = new ArrayList<CartItem>();
   }

   public WeShopCartView(BaseActivity activity, RequestParams action) {
      super(activity);
      // ApiHelper.loadCart fetches the cart, c.status reports the outcome, and the last lambda
      // sets an adapter over the items.
      new OrderLoadTask<Cart>(activity, () -> ApiHelper.loadCart(activity), c -> c.status, c -> setAdapter(new ShopCartAdapter(this, activity, c.items))).execute();
   }
}
