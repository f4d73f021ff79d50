/*
 * Plain data holder for one cart line; its text fields start as empty strings rather than null,
 * and action stays null until it is set.
 */
package unnamed;

/** A line of the cart: an item's SKU, its count and sums, and the action that opens the item. */
public class CartItem {
   public String imagePath = "";
   public String title = "";
   public String price = "";
   public int count;
   public boolean checked;
   public String subtotal = "";
   public String discount = "";
   public String total = "";
   public String note = "";
   public RequestParams action;
}
