/*
 * Runnable posted to the comment list's handler when the approval request throws. It reaches the
 * dialog through the task's click and its adapter.
 */
package unnamed;

import cn.ralrotra.client3044419.view.WeShopCommentListView;

/**
 * Only dismisses the dialog after an exception. No message is shown.
 */
final class CommentApprovalDismiss implements Runnable {
	private CommentApprovalTask task;
	

	CommentApprovalDismiss(CommentApprovalTask approvalTask) {
		task = approvalTask;
	}

	@Override
	public final void run(){
		WeShopCommentListView.getDialog(task.approvalClick.adapter.view).dismiss();
	}
}
