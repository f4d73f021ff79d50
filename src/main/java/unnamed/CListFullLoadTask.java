/*
 * Background runnable that fetches one page of a CListFullView's list and hands the outcome back
 * to the UI thread through the view's handler.
 */
package unnamed;

import cn.ralrotra.client3044419.view.CListFullView;

public final class CListFullLoadTask implements Runnable {

	final CListFullView view;

	public CListFullLoadTask(CListFullView view) {
		this.view = view;
	}
	
	@Override
	public final void run() {
		// The loading flag is set before the request and cleared here only on failure; the success
		// path leaves it set and calls postUpdate.
		CListFullView.setLoading(this.view, true);
		try {
			CListFullView.setListResult(this.view, ApiHelper.loadList(
							CListFullView.getActivity(this.view),
							CListFullView.getRequestPath(this.view), "",
							CListFullView.getPage(this.view), 0, CListFullView.getRequestExtra(this.view)));
			// The initial-load flag is cleared even when the returned status is a failure.
			CListFullView.setInitialLoad(this.view, false);

			if (!CListFullView.getListResult(this.view).status.success) {
				CListFullView.setLoading(this.view, false);
				final StatusInfo status = CListFullView.getListResult(this.view).status;
				final String message = CListFullView.getListResult(this.view).status.message;
				CListFullView.getHandler(this.view).post(
						new CListFullFailureRowTask(this, status, message));
			} else {
				CListFullView.postUpdate(this.view);
			}
		} catch (Exception ex) {
			CListFullView.setLoading(this.view, false);
			CListFullView.getHandler(this.view).post(new CListFullErrorTask(this, ex));
		}
	}

}
