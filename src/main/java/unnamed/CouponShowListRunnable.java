/*
 * Shows the list view, hides the empty view and attaches a new CouponAdapter over the activity's
 * filtered coupons. CouponLoadTask posts it once it has stored a list with at least one entry.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3044419.MyCouponActivity;

final class CouponShowListRunnable implements Runnable {
    private CouponLoadTask task;

    CouponShowListRunnable(CouponLoadTask task) {
        this.task = task;
    }

    public final void run() {
        MyCouponActivity.getListView(this.task.activity).setVisibility(View.VISIBLE);
        MyCouponActivity.getEmptyView(this.task.activity).setVisibility(View.GONE);
        CouponAdapter adapter = new CouponAdapter(
                this.task.activity,
                MyCouponActivity.getContext(this.task.activity),
                MyCouponActivity.getFilteredCoupons(this.task.activity)
        );

        MyCouponActivity.getListView(this.task.activity).setAdapter(adapter);
    }
}
