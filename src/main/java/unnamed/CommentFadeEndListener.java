/*
 * Finishes a comment delete once its row fade ends: the deleted comment is removed from the view's
 * comment list, and the adapter is told to redraw. The start and repeat callbacks do nothing.
 */
package unnamed;

import android.view.animation.Animation;

import cn.ralrotra.client3044419.view.WeShopCommentListView;

final class CommentFadeEndListener implements Animation.AnimationListener{
	private CommentFadeOutRunner fadeRunner;

	CommentFadeEndListener(CommentFadeOutRunner runner) {
		fadeRunner = runner;
	}

	@Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        WeShopCommentListView.getComments(fadeRunner.task.deleteClick.adapter.view).remove(fadeRunner.task.deleteClick.comment);
        WeShopCommentListView.getCommentAdapter(fadeRunner.task.deleteClick.adapter.view).notifyDataSetChanged();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

}
