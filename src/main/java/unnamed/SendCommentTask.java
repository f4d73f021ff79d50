package unnamed;

import cn.ralrotra.client3044419.BaseActivity;
import cn.ralrotra.client3044419.R;
import cn.ralrotra.client3044419.view.WeShopCommentListView;

public final class SendCommentTask
  implements Runnable
{
  final WeShopCommentListView commentList;

  public SendCommentTask(WeShopCommentListView commentList)
  {
    this.commentList = commentList;
  }

  @Override
  public final void run()
  {
    try {
      // The ids are taken from the second and third query parameters of the request url
      String[] queryParts = WeShopCommentListView.getParams(this.commentList).actionParam.split("&");
      // Parts 1 and 2 must each be "key=value". For example, "x?a&b=12&c=34" gives itemId=12 and
      // shopId=34. Any other shape throws, and the send fails as a failed request does.
      long itemId = Long.parseLong(queryParts[1].split("=")[1]);

      long shopId = Long.parseLong(queryParts[2].split("=")[1]);

      // Drop the reply target when the reply prefix is no longer in the input
      if ((WeShopCommentListView.getReplyPrefix(this.commentList) == null) || (WeShopCommentListView.getCommentInput(this.commentList).getText().toString().indexOf(WeShopCommentListView.getReplyPrefix(this.commentList)) == -1)) {
        // Both ids are cleared together, so submitComment receives 0 for each when there is no
        // reply target.
        WeShopCommentListView.setReplyCommentId(this.commentList, 0L);
        WeShopCommentListView.setReplyUserId(this.commentList, 0L);
      }

      EvaluationSubmitResult result = ApiHelper.submitEvaluation(WeShopCommentListView.getActivity(this.commentList), itemId, WeShopCommentListView.getCommentInput(this.commentList).getText().toString(), WeShopCommentListView.getReplyCommentId(this.commentList), WeShopCommentListView.getReplyUserId(this.commentList), shopId, "", "");

      // Success and failure are both shown through the UI handler, and so is a failed request.
      if (result.status.success)
      {
        WeShopCommentListView.getUiHandler(this.commentList).post(new SendCommentSuccessUpdate(this, result));
      }
      else
      {
        WeShopCommentListView.getUiHandler(this.commentList).post(new SendCommentFailureUpdate(this, result));
      }
    }
    catch (Exception e) {
      e.printStackTrace();
      final BaseActivity activity = WeShopCommentListView.getActivity(this.commentList);
      WeShopCommentListView.getUiHandler(this.commentList).post(() -> WeShopCommentListView.showError(this.commentList, activity, activity.getString(R.string.server_conn_fail)));
    }
  }
}
