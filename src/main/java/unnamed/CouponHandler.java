package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.ralrotra.client3044419.MyCouponActivity;

public final class CouponHandler
        extends Handler {
    private MyCouponActivity activity;

    public CouponHandler(MyCouponActivity paramMyCouponActivity) {
        this.activity = paramMyCouponActivity;
    }

    @Override
    public final void handleMessage(Message paramMessage) {
        // What 1 is the refresh signal that AcceptCouponTask and RejectCouponTask send after a
        // successful call.
        if (paramMessage.what == 1) {
            MyCouponActivity.refreshCoupons(this.activity);
        }
        super.handleMessage(paramMessage);
    }
}
