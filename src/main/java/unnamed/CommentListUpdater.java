package unnamed;

import cn.ralrotra.client3044419.view.WeShopCommentListView;

/**
 * Shows the status message of a failed page result. CommentLoader posts it to the list's handler.
 */
final class CommentListUpdater implements Runnable {
	private CommentLoader loader;

	CommentListUpdater(CommentLoader cl) {
		loader = cl;
	}

	@Override
	public final void run() {
		WeShopCommentListView.showError(loader.view, WeShopCommentListView.getActivity(loader.view), WeShopCommentListView.getResult(loader.view).status.message);
	}
}
