package unnamed;

import android.content.Context;
import android.widget.Toast;

import cn.ralrotra.client3044419.MyCouponActivity;
import cn.ralrotra.client3044419.R;

import java.net.URLEncoder;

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

            // The key is encoded into the query, followed directly by the common params.
            final String url = ApiConfig.getBaseUrl(c, "") + "/weshop/coupon/WsDrawCoupon.json?key=" + URLEncoder.encode(key) +
                    ApiConfig.getCommonParams(c);

            DrawCouponResult r = new DrawCouponResult(HttpClient.request(c, url, 0, true, false));
            // Either outcome goes through the handler, and so does a failed request.
            if (r.status.success) {
                MyCouponActivity.getHandler(this.activity).post(new DrawCouponSuccessRunnable(this,r));
            } else {
                MyCouponActivity.getHandler(this.activity).post(new DrawCouponFailureRunnable(this,r));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            MyCouponActivity.getHandler(this.activity).post(() -> {
                MyCouponActivity.getProgressDialog(this.activity).dismiss();
                Toast.makeText(MyCouponActivity.getContext(this.activity), R.string.server_conn_fail, Toast.LENGTH_SHORT).show();
            });
        }
    }
}
