/*
 * Prepares the comment input for a reply to one comment. It focuses the field, fills it with an
 * @-prefix naming the author and opens the soft keyboard. It also stores the reply target's user
 * and comment ids on the detail view.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.ralrotra.client3044419.R;
import cn.ralrotra.client3044419.view.WeShopDetailPageView;

final class ReplyClickListener implements View.OnClickListener {
   private CommentAdapter adapter;
   private CommentItem item;
   private int position;

   ReplyClickListener(CommentAdapter adapter, CommentItem item, int position) {
      this.adapter = adapter;
      this.item = item;
      this.position = position;
   }

   @Override
   public final void onClick(View view) {
      WeShopDetailPageView.getCommentInput(adapter.detailView).setBackgroundResource(R.drawable.comment_input_top);
      WeShopDetailPageView.getCommentInput(adapter.detailView).requestFocus();
      WeShopDetailPageView.setReplyPrefix(adapter.detailView, "@" + item.userName + ":");
      WeShopDetailPageView.getCommentInput(adapter.detailView).setText(WeShopDetailPageView.getReplyPrefix(adapter.detailView));
      // cursor goes after "@" + name + ":"
      WeShopDetailPageView.getCommentInput(adapter.detailView).setSelection(item.userName.length() + 2);
      ((InputMethodManager) WeShopDetailPageView.getCommentInput(adapter.detailView).getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(WeShopDetailPageView.getCommentInput(adapter.detailView), 0);
      // These ids come from the list at the bound position while the prefix comes from item; both
      // name the same comment only while the list hasn't shifted since the row was bound.
      WeShopDetailPageView.setReplyUserId(adapter.detailView, ((CommentItem) adapter.items.get(position)).authorId);
      WeShopDetailPageView.setReplyCommentId(adapter.detailView, ((CommentItem) adapter.items.get(position)).commentId);
   }
}
