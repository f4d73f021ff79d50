/*
 * Finishes a comment delete once its fade-out ends. The comment leaves the adapter's shared list,
 * the list is refreshed, and the empty-state layout replaces the list when no comments remain.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import cn.ralrotra.client3044419.R;
import cn.ralrotra.client3044419.view.WeShopDetailPageView;

final class RemoveAnimationListener implements Animation.AnimationListener {
   private AnimateRemoveRunnable parent;
   
   RemoveAnimationListener(AnimateRemoveRunnable parent) {
      this.parent = parent;
   }

   @Override
   public final void onAnimationEnd(Animation animation) {
      // remove(Object) drops the first entry equal to the clicked item, so it finds the comment
      // even if its index has shifted since the row was bound.
      parent.parent.source.adapter.items.remove(parent.parent.source.item);
      WeShopDetailPageView.getCommentAdapter(parent.parent.source.adapter.detailView).notifyDataSetChanged();
      
      if (parent.parent.source.adapter.items.size() <= 0) {
         WeShopDetailPageView.getCommentListLayout(parent.parent.source.adapter.detailView).setVisibility(View.GONE);
         WeShopDetailPageView.getEmptyLayout(parent.parent.source.adapter.detailView).setVisibility(View.VISIBLE);
         WeShopDetailPageView.getEmptyText(parent.parent.source.adapter.detailView).setText(R.string.comment_list_empty);
      }
   }

   @Override
   public final void onAnimationRepeat(Animation animation) {}

   @Override
   public final void onAnimationStart(Animation animation) {}
}
