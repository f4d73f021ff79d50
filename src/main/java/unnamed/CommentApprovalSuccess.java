/*
 * Runnable that CommentApprovalTask posts after a successful approval. It closes the dialog,
 * updates the comment's count and the row's score text in place, then toasts the server message.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3044419.R;
import cn.ralrotra.client3044419.view.WeShopCommentListView;

final class CommentApprovalSuccess implements Runnable {
	private CommentApprovalTask task;
	private StatusInfo result;


	CommentApprovalSuccess(CommentApprovalTask approvalTask,StatusInfo result) {
		task = approvalTask;
		this.result = result;
	}

	@Override
	public final void run() {
		WeShopCommentListView.getDialog(task.approvalClick.adapter.view).dismiss();
		// The count is raised locally and the row's score rewritten without a reload. For example,
		// 3 becomes 4.
		task.approvalClick.comment.replyCount++;
		// The text is the evaluate label, a space and the new count, for example the label
		// followed by " 4".
		task.approvalClick.holder.score.setText(task.approvalClick.adapter.activity.getResources().getString(R.string.weshop_shop_evaluate) + " " + task.approvalClick.comment.replyCount);
		Toast.makeText(task.approvalClick.adapter.view.getContext(), result.message, Toast.LENGTH_SHORT).show();     
	}
}
