/*
 * Hides the list view and shows the empty view. CouponLoadTask posts it when the filtered coupons
 * are null or empty, or when its request throws.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3044419.MyCouponActivity;

final class CouponShowEmptyRunnable implements Runnable {
    private CouponLoadTask task;

    CouponShowEmptyRunnable(CouponLoadTask task) {
        this.task = task;
    }

    public final void run() {
        MyCouponActivity.getListView(this.task.activity).setVisibility(View.GONE);
        MyCouponActivity.getEmptyView(this.task.activity).setVisibility(View.VISIBLE);
    }
}
