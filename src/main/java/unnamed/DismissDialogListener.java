/*
 * Closes a dialog on click. A view click dismisses the Dialog given to the two-argument
 * constructor, while a dialog button click dismisses the DialogInterface that fires it.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import cn.ralrotra.client3044419.MyCouponActivity;
import cn.ralrotra.client3044419.view.WeShopEvaluationView;

public final class DismissDialogListener implements View.OnClickListener, DialogInterface.OnClickListener {
    private Dialog dialog;

    public DismissDialogListener(MyCouponActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

	public DismissDialogListener(WeShopEvaluationView view) {
	}

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }

	@Override
	public final void onClick(DialogInterface dialog,
			int which) {
		// Dismisses the interface passed in, not the stored field.
		dialog.dismiss();
	}
}
