/*
 * Finishes a successful comment load on the UI thread. It dismisses the dialog, sets the filter
 * icon to match the current self-only flag and refreshes the comment adapter.
 */
package unnamed;

import cn.ralrotra.client3044419.R;
import cn.ralrotra.client3044419.view.WeShopCommentListView;

final class LoadCommentsUiUpdate
  implements Runnable
{
  private LoadCommentsTask task;

  LoadCommentsUiUpdate(LoadCommentsTask task)
  {
    this.task = task;
  }

  @Override
  public final void run()
  {
    WeShopCommentListView.getDialog(this.task.commentList).dismiss();

    // LoadCommentsTask sets the flag before posting this, so the icon matches the filter just
    // loaded: comment_filter_self when only the user's own comments are shown.
    if (WeShopCommentListView.isSelfOnly(this.task.commentList))
    {
      WeShopCommentListView.getFilterIcon(this.task.commentList).setImageDrawable(WeShopCommentListView.getActivity(this.task.commentList).getResources().getDrawable(R.drawable.comment_filter_self));
    }
    else
    {
      WeShopCommentListView.getFilterIcon(this.task.commentList).setImageDrawable(WeShopCommentListView.getActivity(this.task.commentList).getResources().getDrawable(R.drawable.comment_filter_all));
    }

    WeShopCommentListView.getCommentAdapter(this.task.commentList).notifyDataSetChanged();
  }
}
