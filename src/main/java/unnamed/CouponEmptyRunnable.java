/*
 * Swaps the coupon list view for the empty view. A CouponPageLoadTask posts it to the activity's
 * handler when the merged list is empty or when its request throws.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3044419.MyCouponActivity;

final class CouponEmptyRunnable implements Runnable {
    private CouponPageLoadTask task;

    CouponEmptyRunnable(CouponPageLoadTask task) {
        this.task = task;
    }

    public final void run() {
            MyCouponActivity.getListView(this.task.activity).setVisibility(View.GONE);
            MyCouponActivity.getEmptyView(this.task.activity).setVisibility(View.VISIBLE);

    }
}
