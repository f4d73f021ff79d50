/*
 * Rejects one coupon on the server: it builds the reject URL from the activity's context and the
 * coupon id, then runs the request. On a success status it sends message 1 so the activity's
 * handler reloads the coupon list. An exception is printed and also shows a connection failure
 * toast.
 */
package unnamed;

import android.content.Context;
import android.os.Message;
import android.widget.Toast;

import cn.ralrotra.client3044419.MyCouponActivity;
import cn.ralrotra.client3044419.R;

public final class RejectCouponTask
        implements Runnable {
    private MyCouponActivity activity;
    private int couponId;

    public RejectCouponTask(MyCouponActivity activity, int couponId) {
        this.activity = activity;
        this.couponId = couponId;
    }

    @Override
    public final void run() {
        try {
            Context context = MyCouponActivity.getContext(this.activity);
            // The coupon id is sent as the logId query value, followed by the auth parameters.
            String url = ApiConfig.getBaseUrl(context, "") + "/weshop/coupon/WsRejectCoupon.json?logId=" + this.couponId + ApiConfig.getCommonParams(context);
            if (new StatusInfo(HttpClient.request(context, url, 0, true, false).getObject("StatusInfo")).success) {
                Message message = new Message();
                message.what = 1;
                MyCouponActivity.getHandler(this.activity).sendMessage(message);
            }
            return;
        } catch (Exception e) {
            e.printStackTrace();
            // The toast is posted through the activity's handler, so it is shown on that handler's
            // thread and not on the thread running this task.
            MyCouponActivity.getHandler(this.activity).post(() -> Toast.makeText(MyCouponActivity.getContext(this.activity), R.string.server_conn_fail, Toast.LENGTH_SHORT).show());
        }
    }
}
