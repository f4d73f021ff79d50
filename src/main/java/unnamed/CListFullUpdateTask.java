/*
 * UI-thread step that merges a fetched list result into a CListFullView's item or row list and
 * refreshes the list adapter. A refresh clears both lists first; otherwise earlier pages are kept.
 * Items take priority over rows. Page 1 installs a new adapter, while later pages reuse the
 * current one. It ends by completing the refresh and clearing the loading flag.
 */
package unnamed;

import android.widget.RelativeLayout;

import cn.ralrotra.client3044419.view.CListFullView;


public final class CListFullUpdateTask implements Runnable {

	private CListFullView view;

	public CListFullUpdateTask(CListFullView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		CListFullView.getLoadingView(this.view).setVisibility(
				RelativeLayout.GONE);
		if (CListFullView.isRefresh(this.view)) {
			CListFullView.getListItems(this.view).clear();
			CListFullView.getListRows(this.view).clear();
		} else {
			// With a single page, a trailing MoreListItem or MoreListRow makes the adapter point
			// back at the stored list and redraw before the new entries are appended.
			if (CListFullView.getListItems(this.view).size() > 0
					&& (CListFullView.getListItems(this.view).get(
							CListFullView.getListItems(this.view).size() - 1) instanceof MoreListItem)
					&& CListFullView.getPageCount(this.view) == 1) {
				((ListItemAdapter) (CListFullView.getListView(this.view)
						.getAdapter())).items = CListFullView.getListItems(this.view);
				((ListItemAdapter) (CListFullView.getListView(this.view)
						.getAdapter())).notifyDataSetChanged();
			}
			if (CListFullView.getListRows(this.view).size() > 0
					&& (CListFullView.getListRows(this.view).get(
							CListFullView.getListRows(this.view).size() - 1) instanceof MoreListRow)
					&& CListFullView.getPageCount(this.view) == 1) {
				((ListRowAdapter) (CListFullView.getListView(this.view)
						.getAdapter())).items = CListFullView.getListRows(this.view);
				((ListRowAdapter) (CListFullView.getListView(this.view)
						.getAdapter())).notifyDataSetChanged();
			}
		}
		// Rows are used only when the result has no items; a result with neither adds nothing but
		// still completes the refresh.
		if (CListFullView.getListResult(this.view).items.size() > 0) {
			for (ListItem item : CListFullView.getListResult(this.view).items) {
				CListFullView.getListItems(this.view).add(item);
			}
			// After page 1, the existing adapter is cast and refreshed, and any exception from
			// that, such as an adapter of the other type, is ignored.
			if (CListFullView.getPage(this.view) > 1) {
				try {
					((ListItemAdapter) (CListFullView.getListView(this.view)
							.getAdapter())).items = CListFullView.getListItems(this.view);
					((ListItemAdapter) (CListFullView.getListView(this.view)
							.getAdapter())).notifyDataSetChanged();
				} catch (Exception ex) {
				}
			} else {
				CListFullView.getListView(this.view).setAdapter(
						new ListItemAdapter(this.view, CListFullView.getActivity(this.view),
								CListFullView.getConfig(this.view), CListFullView
										.getListItems(this.view)));
			}
		} else if (CListFullView.getListResult(this.view).rows.size() > 0) {
			for (ListRow row : CListFullView.getListResult(this.view).rows) {
				CListFullView.getListRows(this.view).add(row);
			}
			if (CListFullView.getPage(this.view) > 1) {
				try {
					((ListRowAdapter) (CListFullView.getListView(this.view)
							.getAdapter())).items = CListFullView.getListRows(this.view);
					((ListRowAdapter) (CListFullView.getListView(this.view)
							.getAdapter())).notifyDataSetChanged();
				} catch (Exception ex) {
				}
			} else {
				CListFullView.getListView(this.view).setAdapter(
						new ListRowAdapter(this.view, CListFullView.getActivity(this.view),
								CListFullView.getConfig(this.view), CListFullView
										.getListRows(this.view)));
			}
		}
		// These two calls run on every path, so the refresh state and loading flag are reset even
		// when nothing was added.
		CListFullView.completeRefresh(this.view);
		CListFullView.setLoading(this.view, false);
	}

}
