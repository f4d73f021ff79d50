package unnamed;

import android.app.Dialog;
import android.view.View;

import cn.ralrotra.client3044419.MyCouponActivity;

public final class DismissDialogListener implements View.OnClickListener {
    private Dialog dialog;

    /**
     * The activity argument is not kept; a click only closes the dialog.
     */
    public DismissDialogListener(MyCouponActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
