/*
 * Closes the activity's progress dialog and passes the draw result's content to
 * MyCouponActivity.showDrawResult. DrawCouponTask posts it on a success status.
 */
package unnamed;

import cn.ralrotra.client3044419.MyCouponActivity;

final class DrawCouponSuccessRunnable implements Runnable {
    private DrawCouponTask task;
    private DrawCouponResult result;

    DrawCouponSuccessRunnable(DrawCouponTask task,DrawCouponResult result) {
        this.task = task;
        this.result = result;
    }

    @Override
    public final void run() {
        MyCouponActivity.getProgressDialog(this.task.activity).dismiss();
        MyCouponActivity.showDrawResult(this.task.activity, this.result.content);
    }
}
