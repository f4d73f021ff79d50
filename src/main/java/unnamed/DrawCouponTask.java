package unnamed;

import android.content.Context;

import cn.ralrotra.client3044419.MyCouponActivity;

public final class DrawCouponTask implements Runnable {
    private String couponKey;
    final MyCouponActivity activity;

    public DrawCouponTask(MyCouponActivity activity, String couponKey) {
        this.activity = activity;
        this.couponKey = couponKey;
    }

    @Override
    public final void run() {
        try {
            Context c = MyCouponActivity.getContext(this.activity);
            String key = this.couponKey;

            // The key is placed in the query as given, followed directly by the common params.
            final String url = ApiConfig.getBaseUrl(c, "") + "/weshop/coupon/WsDrawCoupon.json?key=" + key +
                    ApiConfig.getCommonParams(c);

            DrawCouponResult r = new DrawCouponResult(HttpClient.request(c, url, 0, true, false));
            // Either outcome goes through the handler; an exception posts nothing, so no dismiss
            // runs.
            if (r.status.success) {
                MyCouponActivity.getHandler(this.activity).post(new DrawCouponSuccessRunnable(this,r));
            } else {
                MyCouponActivity.getHandler(this.activity).post(new DrawCouponFailureRunnable(this,r));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
