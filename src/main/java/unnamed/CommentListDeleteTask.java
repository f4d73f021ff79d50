/*
 * Worker half of the comment list delete. It reaches the adapter, comment and position through the
 * click it holds, and it passes itself to the runnables it posts.
 */
package unnamed;

import cn.ralrotra.client3044419.view.WeShopCommentListView;

/**
 * Sends the delete request for the comment id. Failure posts the server message, success posts a fade-out
 * that removes the row, and exceptions only log.
 */
final class CommentListDeleteTask implements Runnable {

	 final CommentListDeleteClick deleteClick;

	 CommentListDeleteTask(CommentListDeleteClick deleteClick) {
		this.deleteClick = deleteClick;
	}

	@Override
    public final void run() {
        try {
            // The row is touched only after a successful status; until then the list is unchanged.
            StatusInfo result = ApiHelper.deleteComment(deleteClick.adapter.activity, deleteClick.comment.commentId);
            if (!result.success) {
                WeShopCommentListView.getUiHandler(deleteClick.adapter.view).post(new CommentListDeleteFailure(this, result));
            }
            else {
            	WeShopCommentListView.getUiHandler(deleteClick.adapter.view).post(new CommentFadeOutRunner(this));
            }
        }
        catch (Exception e) {
            // Nothing is posted on an exception, so the row simply stays.
            e.printStackTrace();
        }
    }
    
}
