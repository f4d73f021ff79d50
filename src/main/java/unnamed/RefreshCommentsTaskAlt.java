package unnamed;

import cn.ralrotra.client3044419.view.WeShopCommentListView;

/**
 * Behaves the same as RefreshCommentsTask: it runs refreshList on the captured comment list view.
 */
public final class RefreshCommentsTaskAlt
  implements Runnable
{
  private WeShopCommentListView commentList;

  public RefreshCommentsTaskAlt(WeShopCommentListView paramWeShopCommentListView)
  {
    this.commentList = paramWeShopCommentListView;
  }

  @Override
  public final void run()
  {
    WeShopCommentListView.refreshList(this.commentList);
  }
}
