/*
 * Shows a failed load's exception message in the comment list view. CommentLoader posts it through
 * the view's UI handler after clearing loading.
 */
package unnamed;

import cn.ralrotra.client3044419.view.WeShopCommentListView;

final class CommentLoadErrorNotifier implements Runnable {
	private CommentLoader loader;
	private Exception error;


	CommentLoadErrorNotifier(CommentLoader commentLoader, Exception e) {
		loader = commentLoader;
		error = e;
	}

	@Override
	public final void run() {
		WeShopCommentListView.showError(loader.view, WeShopCommentListView.getActivity(loader.view), error.getMessage());
	}
}
