/*
 * Click handler that closes its dialog and then reloads the coupon screen's list, so the dialog is
 * already dismissed before the refresh starts.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import cn.ralrotra.client3044419.MyCouponActivity;

public final class DismissClickListener implements View.OnClickListener {
    private MyCouponActivity activity;
    private Dialog dialog;

    public DismissClickListener(MyCouponActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
        MyCouponActivity.refreshCoupons(this.activity);
    }
}
