/*
 * Scroll callback that loads the next page of a CListFullView once the list is scrolled to its
 * last item.
 */
package unnamed;

import android.widget.RelativeLayout;

import cn.ralrotra.client3044419.view.CListFullView;

public final class CListFullScrollListener implements ListScrollCallback {

    private CListFullView view;

    public CListFullScrollListener(CListFullView view) {
		this.view = view;
	}

	@Override
	public final void onScroll(int firstVisibleItem, int visibleItemCount,
			int totalItemCount) {
		// This fires only when the list overflows the screen, the last row is visible and the
		// first visible index has changed. For example, with 10 of 30 visible, it fires at first
		// index 20. Paging stops at the page count or while a load runs.
		if (visibleItemCount < totalItemCount
				&& firstVisibleItem + visibleItemCount == totalItemCount
				&& firstVisibleItem != CListFullView.getLastFirstVisible(this.view)) {
			CListFullView.setLastFirstVisible(this.view, firstVisibleItem);
			if (CListFullView.getPage(this.view) < CListFullView.getPageCount(this.view) && !CListFullView.isLoading(this.view)) {
				CListFullView.setRefresh(this.view, false);
				CListFullView.incrementPage(this.view);
				CListFullView.getLoadingView(this.view).setVisibility(RelativeLayout.VISIBLE);
				new Thread(CListFullView.getLoadTask(this.view)).start();
			}
		}
	}
}
