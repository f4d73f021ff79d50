/*
 * Fades a comment row out on the UI thread after a delete succeeded. It then hands off to
 * RemoveAnimationListener, which takes the item out of the adapter's list when the fade ends, or
 * at once when the row isn't on screen.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.ralrotra.client3044419.view.WeShopDetailPageView;

final class AnimateRemoveRunnable implements Runnable {
   final DeleteCommentRunnable parent;

   AnimateRemoveRunnable(DeleteCommentRunnable parent) {
      this.parent = parent;
   }

   @Override
   public final void run() {
      final AlphaAnimation animation = new AlphaAnimation(1.0f, 0.0f);
      animation.setDuration(500);
      RemoveAnimationListener listener = new RemoveAnimationListener(this);
      animation.setAnimationListener(listener);
      // The list's children cover only the visible rows, so the adapter position is offset by the
      // first visible position. Position 7 with row 5 at the top gives child 2, and an index
      // outside the visible range yields null.
      View row = WeShopDetailPageView.getCommentList(parent.source.adapter.detailView).getChildAt(parent.source.position - WeShopDetailPageView.getCommentList(parent.source.adapter.detailView).getFirstVisiblePosition());
      // A row scrolled out of view has nothing to fade: the item leaves the list at once.
      if (row != null) {
         row.startAnimation(animation);
      } else {
         listener.onAnimationEnd(animation);
      }
   }
}
