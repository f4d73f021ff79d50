/*
 * A plain holder: action starts null and the three text fields start empty.
 */
package unnamed;

/** One order in my orders: what was bought, its state, its total and the action of its detail. */
public class WeShopOrder {
   public String title = "";
   public String state = "";
   public String total = "";
   public RequestParams action;
}
