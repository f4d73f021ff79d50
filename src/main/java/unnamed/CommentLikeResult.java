package unnamed;

import cn.ralrotra.client3044419.view.WeShopCommentListView;

/**
 * Shows the server message of a failed like request, posted to the list's handler.
 */
final class CommentLikeResult implements Runnable {
	private CommentLikeTask task;
	private StatusInfo result;

	CommentLikeResult(CommentLikeTask cft,StatusInfo result) {
		task = cft;
		this.result = result;
	}

	@Override
	public final void run() {
		WeShopCommentListView.showError(task.likeClick.adapter.view, task.likeClick.adapter.activity, result.message);
	}
}
