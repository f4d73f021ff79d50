package unnamed;

import cn.ralrotra.client3044419.view.WeShopEvaluationView;

/**
 * When the pictures are uploaded, copies the view's picture list into its selected pictures.
 */
public final class EvaluationRefreshCallback implements DetailCallback {
	private WeShopEvaluationView view;

	public EvaluationRefreshCallback(WeShopEvaluationView parent) {
		this.view = parent;
	}

	@Override
	public final void onComplete() {
		WeShopEvaluationView.setSelectedPics(view, WeShopEvaluationView.getPicList(view));
	}
}
