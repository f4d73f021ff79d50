/*
 * Delete button handler on the comment rows of the detail page. It keeps the adapter, the comment
 * and the position, and hands itself to DeleteCommentRunnable, which it starts on a new thread.
 */
package unnamed;

import android.view.View;

/** Deletes the user's own comment from the detail page's comments. */
final class DeleteCommentClickListener implements View.OnClickListener {
   final CommentAdapter adapter;
   final CommentItem item;
   final int position;

   DeleteCommentClickListener(CommentAdapter adapter, CommentItem item, int position) {
      this.adapter = adapter;
      this.item = item;
      this.position = position;
   }

   @Override
   public void onClick(View view) {
      new Thread(new DeleteCommentRunnable(this)).start();
   }
}
