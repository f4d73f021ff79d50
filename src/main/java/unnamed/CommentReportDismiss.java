package unnamed;

import cn.ralrotra.client3044419.view.WeShopCommentListView;

/**
 * Only dismisses the dialog after an exception. No message is shown.
 */
final class CommentReportDismiss implements Runnable {
	private CommentReportTask task;
	

	CommentReportDismiss(CommentReportTask cff) {
		task = cff;
	}

	@Override
	public final void run(){
		WeShopCommentListView.getDialog(task.reportClick.adapter.view).dismiss();
	}
}
