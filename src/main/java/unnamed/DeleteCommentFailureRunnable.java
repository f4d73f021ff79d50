/*
 * Runnable that holds the delete task and its failed status. It reaches the detail page through
 * the task's source click and adapter, and passes the page's activity along with the message.
 */
package unnamed;

import cn.ralrotra.client3044419.view.WeShopDetailPageView;

/**
 * Shows the server's message after a failed delete. It is posted through the UI handler so it runs
 * on the main thread.
 */
final class DeleteCommentFailureRunnable implements Runnable {
   private DeleteCommentRunnable parent;
   private StatusInfo result;
   
   DeleteCommentFailureRunnable(DeleteCommentRunnable parent, StatusInfo result) {
      this.parent = parent;
      this.result = result;
   }

   @Override
   public final void run() {
      WeShopDetailPageView.showMessage(parent.source.adapter.detailView, WeShopDetailPageView.getActivity(parent.source.adapter.detailView), this.result.message);
   }
}
