/*
 * Refreshes the comment list view when another activity returns with SHOP_COMMENTS as its result
 * code; the request code is not checked.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client3044419.view.WeShopCommentListView;

public final class CommentActivityResultListener
  implements ActivityResultListener
{
  private WeShopCommentListView commentList;

  public CommentActivityResultListener(WeShopCommentListView commentList)
  {
    this.commentList = commentList;
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    if (resultCode == ActionCodes.SHOP_COMMENTS)
      WeShopCommentListView.onCommentResult(this.commentList);
  }
}
