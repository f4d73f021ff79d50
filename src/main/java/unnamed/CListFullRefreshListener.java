/*
 * Completion callback that tells its CListFullView to finish a refresh through the view's
 * completeRefresh helper.
 */
package unnamed;

import cn.ralrotra.client3044419.view.CListFullView;

public final class CListFullRefreshListener implements DetailCallback {

	private CListFullView view;

	public CListFullRefreshListener(CListFullView view) {
		this.view = view;
	}

	@Override
	public final void onComplete() {
		CListFullView.completeRefresh(this.view);
	}

}
