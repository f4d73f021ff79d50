/*
 * Fetches one page of comments for the view's current page index and stores the result on the
 * view. Loading is set before the request, and actionId picks the shop comments endpoint or the
 * plain one. On success, the page count and the list's atEnd flag are updated and refreshUi is
 * called. A failure reported by the server or a thrown exception clears loading and posts a
 * notifier to the UI handler instead.
 */
package unnamed;

import cn.ralrotra.client3044419.view.WeShopCommentListView;

public final class CommentLoader implements Runnable {
		
		final WeShopCommentListView view;
		
		public CommentLoader(WeShopCommentListView view) {
			this.view = view;
		}

		@Override
        public final void run() {
	        WeShopCommentListView.setLoading(view, true);
	        try {
	        	
	        	if(WeShopCommentListView.getParams(view).actionId == ActionCodes.SHOP_COMMENTS) {
					// Both endpoints get the same arguments: the request's actionParam, the
					// current page index and 20.
					WeShopCommentListView.setResult(view, ApiHelper.fetchShopComments(WeShopCommentListView.getActivity(view), WeShopCommentListView.getParams(view).actionParam, WeShopCommentListView.getPageIndex(view), 20));
	        	}else {
					WeShopCommentListView.setResult(view, ApiHelper.fetchComments(WeShopCommentListView.getActivity(view), WeShopCommentListView.getParams(view).actionParam, WeShopCommentListView.getPageIndex(view), 20));
	        	}
				
				if (!WeShopCommentListView.getResult(view).status.success) {
					// A server-reported failure clears loading and shows the status message through the handler.
					WeShopCommentListView.setLoading(view, false);
					WeShopCommentListView.getUiHandler(view).post(new CommentPageFailureNotifier(this));
				}
				else {
	                WeShopCommentListView.setPageCount(view, WeShopCommentListView.getResult(view).pager.pageCount);
	                // atEnd is true only when the current page equals the page count. For example,
	                // page 3 of 3 sets it.
	                if (WeShopCommentListView.getPageIndex(view) == WeShopCommentListView.getPageCount(view)) {
	                    WeShopCommentListView.getListView(view).atEnd = true;
	                }
	                else {
	                    WeShopCommentListView.getListView(view).atEnd = false;
	                }
	                WeShopCommentListView.refreshUi(view);
                }
            }
            catch (Exception e) {
                WeShopCommentListView.setLoading(view, false);
                // Any exception ends here, including one from a null result or pager. The notifier
                // shows getMessage() as it is, and that can be null.
                WeShopCommentListView.getUiHandler(view).post(new CommentLoadErrorNotifier(this, e));
            }
        }
    }
