/*
 * Runnable that calls WeShopCommentListView.refreshList on the given comment list when run, on
 * whatever thread runs it.
 */
package unnamed;

import cn.ralrotra.client3044419.view.WeShopCommentListView;

public final class RefreshCommentsTask
  implements Runnable
{
  private WeShopCommentListView commentList;

  public RefreshCommentsTask(WeShopCommentListView commentList)
  {
    this.commentList = commentList;
  }

  @Override
  public final void run()
  {
    WeShopCommentListView.refreshList(this.commentList);
  }
}
