/*
 * Runnable posted by DetailSendCommentTask on an unsuccessful status. It reaches the page through
 * the task's send click and passes the page's activity to showMessage.
 */
package unnamed;

import cn.ralrotra.client3044419.view.WeShopDetailPageView;

/**
 * Shows the server's message when the detail page's comment could not be sent.
 */
final class DetailSendFailureUpdate implements Runnable {
	private DetailSendCommentTask task;
	private EvaluationSubmitResult result;

	DetailSendFailureUpdate(DetailSendCommentTask sendTask,
			EvaluationSubmitResult result) {
		task = sendTask;
		this.result = result;
	}

	@Override
	public final void run() {
		 WeShopDetailPageView.showMessage(task.sendClick.page, WeShopDetailPageView.getActivity(task.sendClick.page), result.status.message);
	}
}
