/*
 * Posted by SubmitEvaluationTask when the order-page submit fails. It shows the parsed status
 * message through the evaluation view.
 */
package unnamed;

import cn.ralrotra.client3044419.view.WeShopEvaluationView;

final class ShowStatusRunnable implements Runnable {
	private SubmitEvaluationTask task;
	private StatusInfo status;

	ShowStatusRunnable(SubmitEvaluationTask parent,
			StatusInfo status) {
		this.task = parent;
		this.status = status;
	}

	@Override
	public final void run() {
		WeShopEvaluationView.showMessage(task.listener.view,
				WeShopEvaluationView.getActivity(task.listener.view),
				this.status.message);
	}
}
