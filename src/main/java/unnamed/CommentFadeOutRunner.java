/*
 * Fades out the list row of a deleted comment over 500 ms, then removes the comment from the list
 * through CommentFadeEndListener.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.ralrotra.client3044419.view.WeShopCommentListView;

final class CommentFadeOutRunner implements Runnable {
	
	final CommentListDeleteTask task;

	CommentFadeOutRunner(CommentListDeleteTask deleteTask) {
		task = deleteTask;
	}

	@Override
    public final void run() {
        AlphaAnimation fadeAnimation = new AlphaAnimation(1.0f, 0.0f);
        fadeAnimation.setDuration(500);
        CommentFadeEndListener listener = new CommentFadeEndListener(this);
        fadeAnimation.setAnimationListener(listener);
        // The list view holds children only for visible rows, so the adapter position minus the
        // first visible position gives the child index. For example, position 7 with first visible
        // position 5 gives child 2.
        View row = WeShopCommentListView.getListView(task.deleteClick.adapter.view).getChildAt(task.deleteClick.position - WeShopCommentListView.getListView(task.deleteClick.adapter.view).getFirstVisiblePosition());
        // A row scrolled out of view has nothing to fade: the comment is removed at once.
        if (row != null) {
            row.startAnimation(fadeAnimation);
        } else {
            listener.onAnimationEnd(fadeAnimation);
        }
    }
	
}
