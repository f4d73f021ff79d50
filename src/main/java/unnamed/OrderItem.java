/*
 * A row of an order's detail holding the values the adapter shows, with a nested price that
 * formats itself.
 */
package unnamed;

import java.util.ArrayList;

/** A row of an order's detail: a product bought (product is the action that opens it), or the order summary. */
public class OrderItem {
   public RequestParams product;
   public String imagePath = "";
   public String remark = "";
   public String name = "";
   public String spec = "";
   public Price price;
   public int quantity;
   /**
    * The two button listeners read entries 0 and 1 from this list, so it must be as long as the
    * buttons shown.
    */
   public ArrayList<RequestParams> actions;

   public static class Price {
      public double amount;

      public CharSequence format() {
         // For example, 12.5 gives "¥12.50". The default locale is used, so the decimal separator
         // follows the device.
         return String.format("¥%.2f", amount);
      }
   }
}
