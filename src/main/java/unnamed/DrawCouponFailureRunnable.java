/*
 * Closes the activity's progress dialog and shows the status message of a failed draw result as a
 * short toast. DrawCouponTask posts it when the status is not success.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3044419.MyCouponActivity;

final class DrawCouponFailureRunnable implements Runnable {
    private DrawCouponTask task;
    private DrawCouponResult result;

    DrawCouponFailureRunnable(DrawCouponTask task,DrawCouponResult result) {
        this.task = task;
        this.result = result;
    }

    @Override
    public final void run() {
        MyCouponActivity.getProgressDialog(this.task.activity).dismiss();
        Toast.makeText(MyCouponActivity.getContext(task.activity), this.result.status.message, Toast.LENGTH_SHORT).show();
    }
}
