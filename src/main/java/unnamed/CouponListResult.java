/*
 * Coupon list answer, filled by JsonReader from the response's JSON. Both lists start empty, while
 * status and paging stay null until the reader sets them.
 */
package unnamed;

import java.util.ArrayList;

/** The answer of the coupon list: the user's coupons, the received ones waiting for an answer, the paging. */
public class CouponListResult {
   public StatusInfo status;
   public ArrayList<CouponItem> coupons = new ArrayList<CouponItem>();
   public ArrayList<CouponItem> otherCoupons = new ArrayList<CouponItem>();
   public Paging paging;

   public static class Paging {
      public int currentPage;
      public int pageCount;
   }

   public CouponListResult(HttpResponse response) {
      JsonReader.fill(this, response.json);
   }
}
