/*
 * Runnable that CommentApprovalTask posts to the list's handler when the server answers with an
 * unsuccessful status. It holds that status so its message can be shown once the dialog closes.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3044419.view.WeShopCommentListView;

final class CommentApprovalFailure implements Runnable {
	private CommentApprovalTask task;
	private StatusInfo result;


	CommentApprovalFailure(CommentApprovalTask approvalTask,StatusInfo result) {
		task = approvalTask;
		this.result = result;
	}

	@Override
	public final void run() {
		// Dismisses the dialog and shows the server's message. The reply count stays unchanged.
		WeShopCommentListView.getDialog(task.approvalClick.adapter.view).dismiss();
		Toast.makeText(task.approvalClick.adapter.view.getContext(), result.message, Toast.LENGTH_SHORT).show();
	}
}
