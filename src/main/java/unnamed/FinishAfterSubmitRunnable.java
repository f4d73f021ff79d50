package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3044419.R;
import cn.ralrotra.client3044419.view.WeShopEvaluationView;

/**
 * After a successful API submit, shows a toast and finishes with the comments' result code
 * (SHOP_COMMENTS), which differs from the page path's result code.
 */
final class FinishAfterSubmitRunnable implements Runnable {
	
	private SubmitEvaluationTask task;

	FinishAfterSubmitRunnable(SubmitEvaluationTask parent) {
		this.task = parent;
	}

	@Override
	public final void run() {
		Toast.makeText(WeShopEvaluationView.getActivity(task.listener.view),
				R.string.common_submit_success, Toast.LENGTH_SHORT).show();
		WeShopEvaluationView.getActivity(task.listener.view).setResult(ActionCodes.SHOP_COMMENTS);
		WeShopEvaluationView.getActivity(task.listener.view).finish();
	}
}
