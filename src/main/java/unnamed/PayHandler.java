/*
 * Handles message what 1, whose obj is a payment result string. It dismisses the progress dialog,
 * extracts the resultStatus value, and checks the whole string with PayResultChecker against the
 * stored order's checkData. A check result of 1 shows the pay-failed dialog. Otherwise, status
 * {9000} finishes the activity with the uiControl result, and any other status shows the string
 * resource named for that code.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.ralrotra.client3044419.PaylistActivity;
import cn.ralrotra.client3044419.R;

public final class PayHandler extends Handler {
    private PaylistActivity activity;

    public PayHandler(PaylistActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message message) {
        try {
            String obj = (String) message.obj;

            switch (message.what) {
            case 1:
                this.activity.dismissProgressDialog();

                try {
                    String aliPayStatus = "";
                    int startIndex = obj.indexOf("resultStatus=");
                    int endIndex = obj.indexOf("}",startIndex + "resultStatus=".length());
                    // Example: from resultStatus={6001};memo={} this takes {6001}, braces
                    // included, because the end index points at the closing brace.
                    aliPayStatus = obj.substring(startIndex + "resultStatus=".length(), endIndex+1);

                    PayResultChecker trp = new PayResultChecker(obj);
                    int resultStatus = trp.check(PaylistActivity.getPayResult(activity).checkData);

                    if (resultStatus == 1) {
                        ApiHelper.showDialog(activity,activity.getString(R.string.dialog_title), activity.getResources().getString(R.string.pay_failed), android.R.drawable.ic_dialog_alert);
                    } else if (aliPayStatus.equals("{9000}")) {
                        activity.setResult(activity.params.uiControl);
                        activity.finish();
                    } else {
                        // Drops the braces, so {6001} looks up the string resource
                        // alpay_error_6001.
                        String keyString = "alpay_error_" + aliPayStatus.substring(1, aliPayStatus.length() - 1);
                        ApiHelper.showDialog(activity, activity.getString(R.string.dialog_title), (activity).getString((activity).getResources().getIdentifier(keyString,"string",(activity).getPackageName())), R.drawable.emptybg);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    // A missing marker, an unknown resource name or any other throw shows the raw
                    // result string instead.
                    ApiHelper.showDialog(activity,activity.getString(R.string.dialog_title), obj, R.drawable.emptybg);
                }

                break;

            default:
                break;
            }

            super.handleMessage(message);
        } catch(Exception ex) {
            ex.printStackTrace();
        }
    }
}
