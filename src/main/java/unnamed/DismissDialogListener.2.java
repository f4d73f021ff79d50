package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3044419.view.WeShopEvaluationView;

/**
 * Closes the dialog for any button. The constructor argument is not stored.
 */
public final class DismissDialogListener implements DialogInterface.OnClickListener {
	public DismissDialogListener(WeShopEvaluationView paramWeShopEvaluationView) {
	}

	@Override
	public final void onClick(DialogInterface paramDialogInterface,
			int paramInt) {
		paramDialogInterface.dismiss();
	}
}
