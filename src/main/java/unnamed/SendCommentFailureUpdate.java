package unnamed;

import cn.ralrotra.client3044419.view.WeShopCommentListView;

/**
 * Shows the server's status message as an error. The input text is kept, so the same comment can
 * be sent again.
 */
final class SendCommentFailureUpdate
  implements Runnable
{
  private SendCommentTask parent;
  private EvaluationSubmitResult result;

  SendCommentFailureUpdate(SendCommentTask paramSendCommentTask, EvaluationSubmitResult paramEvaluationSubmitResult)
  {
    this.parent = paramSendCommentTask;
    this.result = paramEvaluationSubmitResult;
  }

  @Override
  public final void run()
  {
    WeShopCommentListView.showError(this.parent.commentList, WeShopCommentListView.getActivity(this.parent.commentList), this.result.status.message);
  }
}
