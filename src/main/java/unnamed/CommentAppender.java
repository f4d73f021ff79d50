/*
 * Merges the last fetched comment page into the view's shared comment list and binds that list to
 * the list view. On the first page the list is emptied before the new items are added. Later pages
 * reuse the existing adapter and only notify it, while page 1 gets a new CommentListAdapter set on
 * the list view. Loading is cleared at the end on every path.
 */
package unnamed;

import cn.ralrotra.client3044419.view.WeShopCommentListView;

public final class CommentAppender implements Runnable {

	private WeShopCommentListView view; 
	
	public CommentAppender(WeShopCommentListView view) {
		this.view = view;
	}


	@Override
    public final void run() {
        if (WeShopCommentListView.isFirstPage(view)) {
            WeShopCommentListView.getComments(view).clear();
        }
        // A first page gets its adapter even without rows, so that a comment sent next shows in it.
        if (WeShopCommentListView.getResult(view).items.size() > 0 || WeShopCommentListView.isFirstPage(view)) {
        	for (CommentItem item : WeShopCommentListView.getResult(view).items) {
                WeShopCommentListView.getComments(view).add(item);
            }
            // A page index above 1 relies on the adapter made for an earlier page. Notifying it is
            // enough because it keeps the list it was built over from getComments.
            if (WeShopCommentListView.getPageIndex(view) > 1) {
                WeShopCommentListView.getCommentAdapter(view).notifyDataSetChanged();
            }
            else {
                WeShopCommentListView.setCommentAdapter(view, new CommentListAdapter(view, WeShopCommentListView.getActivity(view), WeShopCommentListView.getAdapterConfig(view), WeShopCommentListView.getComments(view)));
                WeShopCommentListView.getListView(view).setAdapter(WeShopCommentListView.getCommentAdapter(view));
            }
        }
        WeShopCommentListView.setLoading(view, false);
    }
}
