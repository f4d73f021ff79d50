package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3044419.R;
import cn.ralrotra.client3044419.view.WeShopCommentListView;

final class CommentReportSuccess implements Runnable {
	private CommentReportTask task;
	private StatusInfo result;


	CommentReportSuccess(CommentReportTask cff,StatusInfo result) {
		task = cff;
		this.result = result;
	}

	@Override
	public final void run() {
		WeShopCommentListView.getDialog(task.reportClick.adapter.view).dismiss();
		// The count is raised locally and the row's score rewritten without a reload. For example,
		// 3 becomes 4.
		task.reportClick.comment.replyCount++;
		task.reportClick.holder.score.setText(task.reportClick.adapter.activity.getResources().getString(R.string.weshop_shop_evaluate) + " " + task.reportClick.comment.replyCount);
		Toast.makeText(task.reportClick.adapter.view.getContext(), result.message, Toast.LENGTH_SHORT).show();     
	}
}
