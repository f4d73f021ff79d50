/*
 * Begins the activity's coupon load by calling MyCouponActivity.startLoading when run. It keeps no
 * state besides the activity.
 */
package unnamed;

import cn.ralrotra.client3044419.MyCouponActivity;

public final class CouponFirstLoadRunnable implements Runnable {
    private MyCouponActivity activity;

    public CouponFirstLoadRunnable(MyCouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        MyCouponActivity.startLoading(this.activity);
    }
}
