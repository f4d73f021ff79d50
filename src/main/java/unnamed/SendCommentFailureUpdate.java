/*
 * Runnable that SendCommentTask posts to the UI handler when the server rejects a comment. It
 * shows the server's status message through the comment list view's error display.
 */
package unnamed;

import cn.ralrotra.client3044419.view.WeShopCommentListView;

final class SendCommentFailureUpdate
  implements Runnable
{
  private SendCommentTask parent;
  private EvaluationSubmitResult result;

  SendCommentFailureUpdate(SendCommentTask parent, EvaluationSubmitResult result)
  {
    this.parent = parent;
    this.result = result;
  }

  @Override
  public final void run()
  {
    WeShopCommentListView.showError(this.parent.commentList, WeShopCommentListView.getActivity(this.parent.commentList), this.result.status.message);
  }
}
