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
            // Always reloads page 1 with 20 items from the shop-comment endpoint. Old comments are
            // cleared only after a successful fetch, and failures only log.
            CommentPage result = ApiHelper.fetchShopComments(WeShopCommentListView.getActivity(view), WeShopCommentListView.getParams(view).actionParam, 1, 20);
            if (result.status.success) {
                WeShopCommentListView.getComments(view).clear();
                WeShopCommentListView.setResult(view, result);
                WeShopCommentListView.refreshUi(view);
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        
    }
}
