package unnamed;

import cn.ralrotra.client3044419.view.WeShopCommentListView;

 public final class CommentRefresher implements Runnable {
	
	private WeShopCommentListView view; 
	

	public CommentRefresher(WeShopCommentListView view) {
		this.view = view;
	}

	@Override
    public final void run() {
        try {
            // Reloads page 1 with 20 items from the list's own endpoint, as CommentLoader picks it. Old
            // comments are replaced (on the first page again) only after a successful fetch, and
            // failures only log.
            CommentPage result = WeShopCommentListView.getParams(view).actionId == ActionCodes.SHOP_COMMENTS
                    ? ApiHelper.fetchShopComments(WeShopCommentListView.getActivity(view), WeShopCommentListView.getParams(view).actionParam, 1, 20)
                    : ApiHelper.fetchComments(WeShopCommentListView.getActivity(view), WeShopCommentListView.getParams(view).actionParam, 1, 20);
            if (result.status.success) {
                WeShopCommentListView.setPageIndex(view, 1);
                WeShopCommentListView.setPageCount(view, result.pager.pageCount);
                WeShopCommentListView.getListView(view).atEnd = result.pager.pageCount <= 1;
                WeShopCommentListView.setResult(view, result);
                WeShopCommentListView.refreshUi(view);
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        
    }
}
