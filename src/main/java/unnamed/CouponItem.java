/*
 * Data holder for one coupon row. Detail, condition and link start null, unlike the text fields,
 * which start empty.
 */
package unnamed;

/** One coupon of the user's list; couponId is the id of the user's copy (0 for a plain notice row). */
public class CouponItem {
   public int type;
   public int couponId;
   public String title = "";
   public boolean hasPeriod;
   public String startDate = "";
   public String endDate = "";
   public Detail detail;
   public int count;
   public int totalCount;
   public String expiry = "";
   public Condition condition;
   public RequestParams link;

   /** The coupon's description. */
   public static class Detail {
      public String text = "";

      /**
       * Returns text unchanged, typed as a CharSequence.
       */
      public CharSequence getText() {
         return text;
      }
   }

   /** What the coupon needs to be used. */
   public static class Condition {
      public String description = "";
   }
}
