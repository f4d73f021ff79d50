/*
 * Runnable that, when run, asks the comment list view it was built with to reload, through the
 * static refreshList.
 */
package unnamed;

import cn.ralrotra.client3044419.view.WeShopCommentListView;

/**
 * Behaves the same as RefreshCommentsTask: it runs refreshList on the captured comment list view.
 */
public final class PullRefreshCommentsTask
  implements Runnable
{
  private WeShopCommentListView commentList;

  public PullRefreshCommentsTask(WeShopCommentListView commentList)
  {
    this.commentList = commentList;
  }

  @Override
  public final void run()
  {
    WeShopCommentListView.refreshList(this.commentList);
  }
}
