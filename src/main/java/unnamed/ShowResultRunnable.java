/*
 * Posted by SubmitEvaluationTask when the API submit returns a failed status. It shows that
 * result's status message through the evaluation view.
 */
package unnamed;

import cn.ralrotra.client3044419.view.WeShopEvaluationView;

final class ShowResultRunnable implements Runnable {

	private SubmitEvaluationTask task;
	private EvaluationSubmitResult result;

	ShowResultRunnable(SubmitEvaluationTask parent,
			EvaluationSubmitResult result) {
		this.task = parent;
		this.result = result;
	}

	@Override
	public final void run() {
		WeShopEvaluationView.showMessage(task.listener.view,
				WeShopEvaluationView.getActivity(task.listener.view),
				this.result.status.message);
	}
}
