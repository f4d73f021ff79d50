/*
 * Runnable posted by CommentListDeleteTask when the server refuses the delete. It passes the
 * status message, together with the adapter's activity, to the list view's error display.
 */
package unnamed;

import cn.ralrotra.client3044419.view.WeShopCommentListView;

/**
 * Shows the server message of a failed delete request, posted to the list's handler.
 */
final class CommentListDeleteFailure implements Runnable {
	private CommentListDeleteTask task;
	private StatusInfo result;

	CommentListDeleteFailure(CommentListDeleteTask deleteTask,StatusInfo result) {
		task = deleteTask;
		this.result = result;
	}

	@Override
	public final void run() {
		WeShopCommentListView.showError(task.deleteClick.adapter.view, task.deleteClick.adapter.activity, result.message);
	}
}
