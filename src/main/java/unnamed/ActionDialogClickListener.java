/*
 * Dialog click handler that maps the chosen row index onto a status's action list, then onto an
 * extra load row and a final close row.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3044419.view.ActionView;

public final class ActionDialogClickListener implements
		DialogInterface.OnClickListener {

	private ActionView actionView;
	private StatusInfo status;
	private CharSequence[] options;

	public ActionDialogClickListener(ActionView actionView,
			StatusInfo status, CharSequence[] options) {
		this.actionView = actionView;
		this.status = status;
		this.options = options;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Rows 0 to size-1 open the matching action. For example, with 2 actions, row 1 opens the
		// second action, row 2 starts a reload when the status is incomplete, and the last option
		// finishes the activity.
		if (which < status.actions.size()) {
			DialogHelper.openAction(ActionView.getActivity(actionView),
					status.actions.get(which), null);
		} else if (which == status.actions.size() && !status.complete) {
			ActionView.getLoadingDialog(actionView).show();
			new Thread(ActionView.getLoadTask(actionView)).start();
		} else if (which == options.length - 1) {
			ActionView.getActivity(actionView).finish();
		}
	}

}
