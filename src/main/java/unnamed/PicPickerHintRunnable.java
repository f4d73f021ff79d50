/*
 * Shows the weshop_eval_pic_unable message through the evaluation view. PicPickClickListener posts
 * it when there is no cover info to pick from.
 */
package unnamed;

import cn.ralrotra.client3044419.R;
import cn.ralrotra.client3044419.view.WeShopEvaluationView;

final class PicPickerHintRunnable implements Runnable {

	private PicPickClickListener owner;

	PicPickerHintRunnable(PicPickClickListener parent) {
		this.owner = parent;
	}

	@Override
	public final void run() {
		WeShopEvaluationView.showMessage(owner.view, WeShopEvaluationView.getActivity(owner.view), WeShopEvaluationView.getActivity(owner.view).getString(R.string.weshop_eval_pic_unable));
	}
}
