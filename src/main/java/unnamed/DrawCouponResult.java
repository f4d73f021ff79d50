package unnamed;

/** The answer of drawing a coupon by its code: what was drawn. */
public class DrawCouponResult {
   public AddressEditResult status;
   public String content = "";

   public DrawCouponResult(HttpResponse response) {
      JsonReader.fill(this, response.json);
   }
}
