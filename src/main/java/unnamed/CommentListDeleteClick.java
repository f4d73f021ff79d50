/*
 * Delete button handler for a row of the comment list. It keeps the adapter, the comment and the
 * row position, and hands itself to CommentListDeleteTask, which it starts on a new thread.
 */
package unnamed;

import android.view.View;

/** Deletes the user's own comment from the comment list. */
final class CommentListDeleteClick implements View.OnClickListener {
   final CommentListAdapter adapter;
   final CommentItem comment;
   final int position;

   CommentListDeleteClick(CommentListAdapter adapter, CommentItem comment, int position) {
      this.adapter = adapter;
      this.comment = comment;
      this.position = position;
   }

   @Override
   public void onClick(View view) {
      new Thread(new CommentListDeleteTask(this)).start();
   }
}
