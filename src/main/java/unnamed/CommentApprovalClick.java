/*
 * Click handler that shows the list's dialog and runs CommentApprovalTask on a new thread. The
 * task and its result runnables reach the adapter, comment and row holder through this object's
 * fields. Without a network the click does nothing.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3044419.view.WeShopCommentListView;

final class CommentApprovalClick implements View.OnClickListener {
	final CommentListAdapter adapter;
	final CommentItem comment;
	final CommentItemHolder holder;
		

	CommentApprovalClick(CommentListAdapter adapter, CommentItem comment,
			CommentItemHolder holder) {
		this.adapter = adapter;
		this.comment = comment;
		this.holder = holder;
	}

	@Override
    public final void onClick(View v) {
		// Only with a network it shows the dialog and starts the request thread. The task dismisses
		// the dialog on success, failure and exception.
		if(NetworkUtil.isNetworkAvailable(adapter.activity)) {
			WeShopCommentListView.getDialog(adapter.view).show();
        	new Thread(new CommentApprovalTask(this)).start();
        }                
    }

}
