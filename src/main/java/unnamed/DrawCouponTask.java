/*
 * Sends a coupon key to the draw endpoint and reports the outcome through the activity's handler.
 * A success status posts DrawCouponSuccessRunnable, any other status posts
 * DrawCouponFailureRunnable with the server's message, and a throw from the request or parsing
 * posts a lambda with the fixed connection-failure toast. Every path dismisses the activity's
 * progress dialog before showing anything.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import cn.ralrotra.client3044419.MyCouponActivity;
import cn.ralrotra.client3044419.R;

import java.net.URLEncoder;

public final class DrawCouponTask implements Runnable {
    /**
     * The raw key; it is URL-encoded only when the request URL is built.
     */
    private String couponKey;
    final MyCouponActivity activity;

    public DrawCouponTask(MyCouponActivity activity, String couponKey) {
        this.activity = activity;
        this.couponKey = couponKey;
    }

    @Override
    public final void run() {
        try {
            Context context = MyCouponActivity.getContext(this.activity);

            // The key is encoded into the query, followed directly by the common params.
            final String url = ApiConfig.getBaseUrl(context, "") + "/weshop/coupon/WsDrawCoupon.json?key=" + URLEncoder.encode(this.couponKey) +
                    ApiConfig.getCommonParams(context);

            DrawCouponResult result = new DrawCouponResult(HttpClient.request(context, url, 0, true, false));
            // Either outcome goes through the handler, and so does a failed request.
            if (result.status.success) {
                MyCouponActivity.getHandler(this.activity).post(new DrawCouponSuccessRunnable(this,result));
            } else {
                MyCouponActivity.getHandler(this.activity).post(new DrawCouponFailureRunnable(this,result));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            // The throw leaves no result object, so this path builds its toast from the
            // server_conn_fail string resource.
            MyCouponActivity.getHandler(this.activity).post(() -> {
                MyCouponActivity.getProgressDialog(this.activity).dismiss();
                Toast.makeText(MyCouponActivity.getContext(this.activity), R.string.server_conn_fail, Toast.LENGTH_SHORT).show();
            });
        }
    }
}
