package unnamed;

import cn.ralrotra.client3044419.view.WeShopDetailPageView;

/**
 * Reapplies shop info to the detail page, using the text of the submission result.
 */
final class ShopDetailRefresher implements Runnable {
	private ShopDetailHolder holder;
	private EvaluationSubmitResult item;

	ShopDetailRefresher(ShopDetailHolder holder2,
			EvaluationSubmitResult evaluationsubmitresult) {
		holder = holder2;
		item = evaluationsubmitresult;
	}

	@Override
	public final void run() {
		 WeShopDetailPageView.showMessage(holder.detail.page, WeShopDetailPageView.getActivity(holder.detail.page), item.status.message);
	}
}
