package unnamed;

import cn.ralrotra.client3044419.view.WeShopCommentListView;

/**
 * Sends the like for the comment id. Failure posts the server message, success posts a fade-out
 * that removes the row, and exceptions only log.
 */
final class CommentLikeTask implements Runnable {

	 final CommentLikeClick likeClick;

	 CommentLikeTask(CommentLikeClick likeClick2) {
		this.likeClick = likeClick2;
	}

	@Override
    public final void run() {
        try {
            StatusInfo result = ApiHelper.deleteComment(likeClick.adapter.activity, likeClick.comment.commentId);
            if (!result.success) {
                WeShopCommentListView.getUiHandler(likeClick.adapter.view).post(new CommentLikeResult(this, result));
            }
            else {
            	WeShopCommentListView.getUiHandler(likeClick.adapter.view).post(new CommentFadeOutRunner(this));
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
    
}
