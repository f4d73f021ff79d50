/*
 * Dismisses the dialog, sets the activity's result code to the request's uiControl value and
 * finishes the PaylistActivity.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3044419.PaylistActivity;

public final class PayCancelListener implements DialogInterface.OnClickListener {
    private PaylistActivity activity;

    public PayCancelListener(PaylistActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();

        // PayHandler sets the same result when a payment reports status {9000}.
        activity.setResult(activity.params.uiControl);
        activity.finish();
    }
}
