/*
 * Holds the result of drawing a coupon: its status and content, filled from the response JSON by
 * JsonReader.
 */
package unnamed;

/** The answer of drawing a coupon by its code: what was drawn. */
public class DrawCouponResult {
   public StatusInfo status;
   public String content = "";

   public DrawCouponResult(HttpResponse response) {
      JsonReader.fill(this, response.json);
   }
}
