package unnamed;

import android.view.animation.Animation;

import cn.ralrotra.client3044419.view.WeShopCommentListView;

final class CommentFadeEndListener implements Animation.AnimationListener{
	private CommentFadeOutRunner fadeRunner;

	CommentFadeEndListener(CommentFadeOutRunner cfor) {
		fadeRunner = cfor;
	}

	@Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Removal waits for the fade to end. It removes the first entry equal to the comment, not
        // by position.
        WeShopCommentListView.getComments(fadeRunner.task.likeClick.adapter.view).remove(fadeRunner.task.likeClick.comment);
        WeShopCommentListView.getCommentAdapter(fadeRunner.task.likeClick.adapter.view).notifyDataSetChanged();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

}
