/*
 * Fetches the user's coupon list with ft=-2 and stores it as the activity's filtered coupons. It
 * then hands the view change to the activity's handler: CouponShowListRunnable when the list has
 * entries, and CouponShowEmptyRunnable when it is null or empty. A response whose status is not
 * success stores and posts nothing, so the views stay as they were.
 */
package unnamed;

import android.content.Context;

import cn.ralrotra.client3044419.MyCouponActivity;

public final class CouponLoadTask implements Runnable {
    final MyCouponActivity activity;

    public CouponLoadTask(MyCouponActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        try {
            Context context = MyCouponActivity.getContext(this.activity);
            final String url = ApiConfig.getBaseUrl(context, "") + "/weshop/coupon/wsusercouponlist.json?ft=-2" +
                    ApiConfig.getCommonParams(context);

            CouponListResult result = new CouponListResult(HttpClient.request(context, url, 0, true, false));
            if (result.status.success) {
                MyCouponActivity.setFilteredCoupons(this.activity, result.coupons);

                // The list is read back through the getter, so a null coupon list in the result
                // counts as empty.
                if(MyCouponActivity.getFilteredCoupons(this.activity) != null && (MyCouponActivity.getFilteredCoupons(this.activity)).size() > 0) {
                    MyCouponActivity.getHandler(this.activity).post(new CouponShowListRunnable(this));
                }
                else {
                    MyCouponActivity.getHandler(this.activity).post(new CouponShowEmptyRunnable(this));
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            // A failed request shows the empty view, whose tap loads the list again.
            MyCouponActivity.getHandler(this.activity).post(new CouponShowEmptyRunnable(this));
        }
    }
}
