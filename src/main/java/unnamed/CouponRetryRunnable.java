/*
 * Starts the coupon load again through MyCouponActivity.startLoading, the same call
 * CouponFirstLoadRunnable makes.
 */
package unnamed;

import cn.ralrotra.client3044419.MyCouponActivity;

public final class CouponRetryRunnable implements Runnable {
    private MyCouponActivity activity;

    public CouponRetryRunnable(MyCouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        MyCouponActivity.startLoading(this.activity);
    }
}
