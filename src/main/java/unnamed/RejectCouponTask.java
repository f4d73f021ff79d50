package unnamed;

import android.content.Context;
import android.os.Message;
import android.widget.Toast;

import cn.ralrotra.client3044419.MyCouponActivity;
import cn.ralrotra.client3044419.R;

/**
 * Sends the reject request for one coupon log ID and asks the handler to refresh only when
 * StatusInfo reports success.
 */
public final class RejectCouponTask
        implements Runnable {
    private MyCouponActivity activity;
    private int position;

    public RejectCouponTask(MyCouponActivity paramMyCouponActivity, int paramInt) {
        this.activity = paramMyCouponActivity;
        this.position = paramInt;
    }

    @Override
    public final void run() {
        try {
            Context localContext = MyCouponActivity.getContext(this.activity);
            int i = this.position;
            // position is sent as the logId query value, followed by the auth parameters.
            String str = ApiConfig.getBaseUrl(localContext, "") + "/weshop/coupon/WsRejectCoupon.json?logId=" + i + ApiConfig.getCommonParams(localContext);
            if (new StatusInfo(HttpClient.request(localContext, str, 0, true, false).getObject("StatusInfo")).success) {
                Message localMessage = new Message();
                localMessage.what = 1;
                MyCouponActivity.getHandler(this.activity).sendMessage(localMessage);
            }
            return;
        } catch (Exception localException) {
            localException.printStackTrace();
            MyCouponActivity.getHandler(this.activity).post(() -> Toast.makeText(MyCouponActivity.getContext(this.activity), R.string.server_conn_fail, Toast.LENGTH_SHORT).show());
        }
    }
}
