/*
 * Handler for the coupon screen. Message code 1 reloads the coupon list; the accept and reject
 * tasks send that code after a successful request.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.ralrotra.client3044419.MyCouponActivity;

public final class CouponHandler
        extends Handler {
    private MyCouponActivity activity;

    public CouponHandler(MyCouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message message) {
        if (message.what == 1) {
            MyCouponActivity.refreshCoupons(this.activity);
        }
        super.handleMessage(message);
    }
}
