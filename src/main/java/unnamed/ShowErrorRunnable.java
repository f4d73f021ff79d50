/*
 * Posted by SubmitEvaluationTask when the submit throws. It shows the exception's message through
 * the evaluation view.
 */
package unnamed;

import cn.ralrotra.client3044419.view.WeShopEvaluationView;

final class ShowErrorRunnable implements Runnable {
	private SubmitEvaluationTask task;
	private Exception error;

	ShowErrorRunnable(SubmitEvaluationTask parent, Exception error) {
		this.task = parent;
		this.error = error;
	}

	@Override
	public final void run() {
		WeShopEvaluationView.showMessage(task.listener.view,
				WeShopEvaluationView.getActivity(task.listener.view),
				this.error.getMessage());
	}
}
