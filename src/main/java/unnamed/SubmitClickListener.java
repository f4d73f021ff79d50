/*
 * Handles the evaluation submit button. It hides the keyboard, refuses while pictures are still
 * uploading, joins the picture ids and runs SubmitEvaluationTask on a new thread. Its fields are
 * package-visible so the task can read them.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.ralrotra.client3044419.R;
import cn.ralrotra.client3044419.view.WeShopEvaluationView;

public final class SubmitClickListener implements View.OnClickListener {
	final WeShopEvaluationView view;
	final RequestParams actionItem;

	public SubmitClickListener(WeShopEvaluationView parent,
			RequestParams actionItem) {
		this.view = parent;
		this.actionItem = actionItem;
	}

	@Override
	public final void onClick(View v) {
		WeShopEvaluationView.getInputManager(view).hideSoftInputFromWindow(
				WeShopEvaluationView.getInputView(view).getWindowToken(), 0);
		String ids = "";
		if (!WeShopEvaluationView.isReady(view)) {
			Toast.makeText(WeShopEvaluationView.getActivity(view), R.string.weshop_eval_pics_uploading, Toast.LENGTH_SHORT)
					.show();
			return;
		}
		for (int i = 0; i < WeShopEvaluationView.getPicGroups(view).size(); i++) {
			// Each group adds its first picture's id plus a comma, so ids 7 and 9 give "7,9,". No
			// groups give "".
			ids = ids
					+ WeShopEvaluationView.getPicGroups(view)
							.get(i).pics.get(0).picId + ",";
		}
		// A separate thread is needed because the task does network work.
		new Thread(new SubmitEvaluationTask(this, ids)).start();
	}
}
