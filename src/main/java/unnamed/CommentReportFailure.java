package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3044419.view.WeShopCommentListView;

final class CommentReportFailure implements Runnable {
	private CommentReportTask task;
	private StatusInfo result;


	CommentReportFailure(CommentReportTask cff,StatusInfo result) {
		task = cff;
		this.result = result;
	}

	@Override
	public final void run() {
		// Dismisses the dialog and shows the server's message. The reply count stays unchanged.
		WeShopCommentListView.getDialog(task.reportClick.adapter.view).dismiss();
		Toast.makeText(task.reportClick.adapter.view.getContext(), result.message, Toast.LENGTH_SHORT).show();
	}
}
