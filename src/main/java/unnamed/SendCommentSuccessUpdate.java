/*
 * Applies an accepted comment on the UI thread. It hides the keyboard, then empties the input,
 * resets its background and takes its focus away. Last, it puts the returned comment first in the
 * list and refreshes the adapter.
 */
package unnamed;

import cn.ralrotra.client3044419.R;
import cn.ralrotra.client3044419.view.WeShopCommentListView;

final class SendCommentSuccessUpdate
  implements Runnable
{
  private SendCommentTask parent;
  private EvaluationSubmitResult result;

  SendCommentSuccessUpdate(SendCommentTask parent, EvaluationSubmitResult result)
  {
    this.parent = parent;
    this.result = result;
  }

  @Override
  public final void run()
  {
    WeShopCommentListView.getInputMethodManager(this.parent.commentList).hideSoftInputFromWindow(WeShopCommentListView.getCommentInput(this.parent.commentList).getWindowToken(), 0);

    WeShopCommentListView.getCommentInput(this.parent.commentList).setText("");
    WeShopCommentListView.getCommentInput(this.parent.commentList).setBackgroundResource(R.drawable.field);
    WeShopCommentListView.getCommentInput(this.parent.commentList).clearFocus();

    // Inserting at index 0 shows the new comment at the top without a reload. The comment adapter
    // must already exist, because notifyDataSetChanged is called on it without a null check.
    WeShopCommentListView.getComments(this.parent.commentList).add(0, this.result.comment);

    WeShopCommentListView.getCommentAdapter(this.parent.commentList).notifyDataSetChanged();
  }
}
