/*
 * Scroll listener that loads the next page of a CListGridImgTxtView once the grid is scrolled to
 * its end, showing a loading dialog while a background thread runs the load task.
 */
package unnamed;

import android.widget.AbsListView;

import cn.ralrotra.client3044419.view.CListGridImgTxtView;

public final class CListGridScrollListener implements AbsListView.OnScrollListener {

    private CListGridImgTxtView view;

    public CListGridScrollListener(CListGridImgTxtView view) {
		this.view = view;
	}

	@Override
	public final void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		if (visibleItemCount < totalItemCount
				&& firstVisibleItem + visibleItemCount == totalItemCount
				&& firstVisibleItem != CListGridImgTxtView.getLastFirstVisible(this.view)) {
			
			// Unlike the full-list listener, this one stores the last first-visible index only
			// when a load actually starts, so a blocked attempt is retried on the next scroll
			// event at the same position.
			if (CListGridImgTxtView.getPage(this.view) < CListGridImgTxtView.getPageCount(this.view)
					&& !CListGridImgTxtView.isLoading(this.view)) {
				CListGridImgTxtView.setLastFirstVisible(this.view, firstVisibleItem);
				CListGridImgTxtView.setRefresh(this.view, false);
				CListGridImgTxtView.incrementPage(this.view);
				CListGridImgTxtView.getLoadingDialog(this.view).show();
				new Thread(CListGridImgTxtView.getLoadTask(this.view))
						.start();
			}
			
		}
	}

	@Override
	public final void onScrollStateChanged(AbsListView view, int scrollState) {
	}

}
