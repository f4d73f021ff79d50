package unnamed;

import cn.ralrotra.client3044419.MyCouponActivity;

final class CouponNotifyRunnable implements Runnable {
    private CouponPageLoadTask task;

    CouponNotifyRunnable(CouponPageLoadTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        // Only notifies; the list itself was changed just before, on the UI thread.
        MyCouponActivity.notifyListChanged(this.task.activity);
    }
}
