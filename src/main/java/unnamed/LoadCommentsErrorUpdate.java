/*
 * Runnable that LoadCommentsTask posts to the UI handler when a load fails, throws or finds no
 * comments; it only dismisses the comment list's dialog.
 */
package unnamed;

import cn.ralrotra.client3044419.view.WeShopCommentListView;

final class LoadCommentsErrorUpdate
  implements Runnable
{
  private LoadCommentsTask task;

  LoadCommentsErrorUpdate(LoadCommentsTask task)
  {
    this.task = task;
  }

  @Override
  public final void run() {
    WeShopCommentListView.getDialog(this.task.commentList).dismiss();
  }
}
