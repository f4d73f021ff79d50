/*
 * Runnable that reads the failed result from the list view when it runs, rather than holding it.
 * It therefore shows whatever result the view keeps at that moment.
 */
package unnamed;

import cn.ralrotra.client3044419.view.WeShopCommentListView;

/**
 * Shows the status message of a failed page result. CommentLoader posts it to the list's handler.
 */
final class CommentPageFailureNotifier implements Runnable {
	private CommentLoader loader;

	CommentPageFailureNotifier(CommentLoader commentLoader) {
		loader = commentLoader;
	}

	@Override
	public final void run() {
		WeShopCommentListView.showError(loader.view, WeShopCommentListView.getActivity(loader.view), WeShopCommentListView.getResult(loader.view).status.message);
	}
}
