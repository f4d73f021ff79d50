package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.ralrotra.client3044419.view.PersonDetailPageView;

/**
 * Handles taps in a dialog whose first entries match dataHolder.actions in the same order.
 */
public final class PersonDialogClickListener implements
		DialogInterface.OnClickListener {

	private StatusInfo dataHolder;
	private PersonDetailPageView personView;
	private CharSequence[] items;
	private Context context;

	public PersonDialogClickListener(PersonDetailPageView pagerView,
			StatusInfo editResult, Context paramContext1,
			CharSequence[] charSequence) {
		this.personView = pagerView;
		this.dataHolder = editResult;
		this.context = paramContext1;
		this.items = charSequence;
	}

	@Override
	public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
		// An index inside the list opens that item's action. Any other index does nothing, apart
		// from the load-more case below.
		if (paramInt < dataHolder.actions.size()) {
			RequestParams localActionItem = (RequestParams) this.dataHolder.actions
					.get(paramInt);
			DialogHelper.openAction(this.context, localActionItem, null);
			return;
		}
		// the entry after the list loads more when not everything is loaded yet
		if ((paramInt == dataHolder.actions.size()) && (!dataHolder.complete)) {
			(new Thread(PersonDetailPageView.getLoadMoreTask(this.personView))).start();
		}
	}
}
