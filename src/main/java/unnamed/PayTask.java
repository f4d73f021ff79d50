/*
 * Requests a payment order in doInBackground, keeps the parsed order on the activity through
 * setPayResult, and launches the payment in onPostExecute on the UI thread. Pay type 1 hands the
 * order info and the activity's PayHandler to PayLauncher; when that returns true, it replaces the
 * progress dialog with an opening message. Pay type 2 passes the order info as tn to
 * PayHelper.startPay and, on a nonzero result, shows the pay_plugin_missing dialog. A failed
 * request or a non-success status skips both.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import cn.ralrotra.client3044419.PaylistActivity;
import cn.ralrotra.client3044419.R;

public final class PayTask extends AsyncTask {
    private Context context;
    private RequestParams params;
    /**
     * Only 1 and 2 lead to a launch; any other value ends onPostExecute after the request.
     */
    private int payType;
    final PaylistActivity activity;

    @Override
    protected final Object doInBackground(Object[] args) {
        return requestPay();
    }

    @Override
    protected final void onPostExecute(Object value) {
        // Never null, since requestPay returns its own Boolean that starts true and is only ever
        // set to false.
        Boolean success = (Boolean) value;
        if (success) {
            try {
                switch (this.payType) {
                case 1:
                    PayLauncher launcher = new PayLauncher();
                    boolean isSuccess =
                            launcher.launch(PaylistActivity.getPayResult(this.activity).orderInfo,
                                    (PaylistActivity.getPayHandler(this.activity)), 1,
                                    this.activity);

                    if (isSuccess) {
                        this.activity.dismissProgressDialog();
                        // The earlier progress dialog is dismissed first, so the new one replaces
                        // it instead of stacking.
                        PaylistActivity.setProgressDialog(this.activity,ApiHelper.showProgress(this.activity, null,
                                this.activity.getString(R.string.wexin_pay_opening), false));
                    }

                    break;

                case 2:
                    this.activity.dismissProgressDialog();
                    String tn = PaylistActivity.getPayResult(this.activity).orderInfo;
                    int result = PayHelper.startPay(this.activity, null, null, tn, "00");
                    if (result != 0) {

                        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
                        builder.setIcon(R.drawable.dialog_icon).setTitle(R.string.dialog_title)
                                .setMessage(R.string.pay_plugin_missing)
                                .setPositiveButton(R.string.ok, new PayPositiveListener(this))
                                .setNegativeButton(R.string.cancel, new PayNegativeListener(this));
                        builder.create().show();
                    }
                    break;
                }
            } catch (Exception ex) {
                // Any throw from either launch path shows the try-again toast.
                Toast.makeText(this.activity, R.string.pay_failed_try_again, Toast.LENGTH_SHORT).show();
            }
        }

        super.onPostExecute(success);
    }

    public PayTask(PaylistActivity activity, RequestParams reqParams, Context context, int payType) {
        super();
        this.activity = activity;
        this.params = reqParams;
        this.context = context;
        this.payType = payType;
    }

    private Boolean requestPay() {
        Boolean bool = true;

        try {
            PaylistActivity activity = this.activity ;

            Context context = this.context;
            RequestParams params = this.params;
            int payType = this.payType;

            // zidExtra follows zid directly with no separator, and the common params are appended
            // after UIControl.
            final String url = ApiConfig.getBaseUrl(context, params.serverKey) + "/pay/PayGet." + ApiConfig.extension + "?ActionID=" +
                    params.actionId + "&SourceID=" +
                    params.sourceId + "&ZID=" +
                    params.zid + params.zidExtra + "&PayType=" + payType +
                    "&UIControl=" + params.uiControl +
                    ApiConfig.getCommonParams(context);

            PaylistActivity.setPayResult(activity, new PayOrderResult(HttpClient.request(context, url,
                    params.cacheTime, params.cacheTime >= 0, false)));

            // Reads back the stored result. A non-success status returns false, as does any
            // exception from the request or parsing.
            if (!PaylistActivity.getPayResult(this.activity).status.success) {
                bool = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            bool = false;
        }

        return bool;
    }
}
