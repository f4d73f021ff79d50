package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.ralrotra.client3044419.view.PersonDetailPageView;

/**
 * Handles taps in a dialog whose first entries match status.actions in the same order.
 */
public final class PersonDialogClickListener implements
		DialogInterface.OnClickListener {

	private StatusInfo status;
	private PersonDetailPageView personView;
	private CharSequence[] items;
	private Context context;

	public PersonDialogClickListener(PersonDetailPageView view,
			StatusInfo status, Context context,
			CharSequence[] items) {
		this.personView = view;
		this.status = status;
		this.context = context;
		this.items = items;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// An index inside the list opens that item's action. Any other index does nothing, apart
		// from the load-more case below.
		if (which < status.actions.size()) {
			DialogHelper.openAction(this.context, this.status.actions.get(which), null);
			return;
		}
		// the entry after the list loads more when not everything is loaded yet
		if ((which == status.actions.size()) && (!status.complete)) {
			(new Thread(PersonDetailPageView.getLoadMoreTask(this.personView))).start();
		}
	}
}
