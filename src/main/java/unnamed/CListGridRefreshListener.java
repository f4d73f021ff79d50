/*
 * Completion callback that ends the grid view's pull-to-refresh, passing the view's stored update
 * time to the refresh widget.
 */
package unnamed;

import cn.ralrotra.client3044419.view.CListGridImgTxtView;

public final class CListGridRefreshListener implements DetailCallback {

	private CListGridImgTxtView view;

	public CListGridRefreshListener(CListGridImgTxtView view) {
		this.view = view;
	}

	@Override
	public final void onComplete() {
		CListGridImgTxtView.getRefreshView(this.view).onRefreshComplete(
				CListGridImgTxtView.getUpdateTime(this.view));
	}

}
