/*
 * On the order-page success path, SubmitEvaluationTask posts this to the view's handler. It shows
 * the submit-success toast, then finishes the evaluation activity with result code 60235.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3044419.R;
import cn.ralrotra.client3044419.view.WeShopEvaluationView;

final class FinishAfterOrderRunnable implements Runnable {
	private SubmitEvaluationTask task;

	FinishAfterOrderRunnable(SubmitEvaluationTask parent) {
		this.task = parent;
	}

	@Override
	public final void run() {
		Toast.makeText(WeShopEvaluationView.getActivity(task.listener.view),
				R.string.common_submit_success, Toast.LENGTH_SHORT).show();
		WeShopEvaluationView.getActivity(task.listener.view).setResult(60235);
		WeShopEvaluationView.getActivity(task.listener.view).finish();
	}
}
