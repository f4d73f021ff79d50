/*
 * Confirms a coupon key typed into a dialog. A non-empty EditText value goes to
 * MyCouponActivity.drawCoupon as a string, and the dialog is dismissed either way.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import cn.ralrotra.client3044419.MyCouponActivity;

public final class DrawCouponClickListener implements View.OnClickListener {
    private Dialog dialog;
    private EditText text;
    private MyCouponActivity activity;

    public DrawCouponClickListener(MyCouponActivity activity, EditText text,
            Dialog dialog) {
        this.activity = activity;
        this.text = text;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // An empty field skips the draw; the dismiss below still runs.
        if (this.text.getText().length() <= 0 || this.text.getText().equals("")) {
        } else {
        	MyCouponActivity.drawCoupon(this.activity, this.text.getText().toString());
        }

        this.dialog.dismiss();
    }
}
