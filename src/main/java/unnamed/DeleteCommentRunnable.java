/*
 * Calls the delete API for the clicked comment and posts the outcome to the detail view's UI
 * handler. A failed status goes to DeleteCommentFailureRunnable and a success to
 * AnimateRemoveRunnable. An exception is only printed, so nothing on screen changes.
 */
package unnamed;

import cn.ralrotra.client3044419.view.WeShopDetailPageView;

final class DeleteCommentRunnable implements Runnable {
   final DeleteCommentClickListener source;
   
   DeleteCommentRunnable(DeleteCommentClickListener source) {
      this.source = source;
   }

   @Override
   public final void run() {
      try {
         StatusInfo result = ApiHelper.deleteComment(WeShopDetailPageView.getActivity(source.adapter.detailView), source.item.commentId);
         if (!result.success) {
            WeShopDetailPageView.getUiHandler(source.adapter.detailView).post(new DeleteCommentFailureRunnable(this, result));
         }
         else {
            WeShopDetailPageView.getUiHandler(source.adapter.detailView).post(new AnimateRemoveRunnable(this));
         }
      } catch (Exception e) {
         e.printStackTrace();
      }
   }
}
