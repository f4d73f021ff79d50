package unnamed;

import android.content.Context;
import android.view.View;

import cn.ralrotra.client3044419.view.WeShopCommentListView;

final class CommentReportClick implements View.OnClickListener {
	final CommentListAdapter adapter;
	final CommentItem comment;
	final CommentItemHolder holder;
		

	CommentReportClick(CommentListAdapter adapter, CommentItem tempitem,
			CommentItemHolder holder2) {
		this.adapter = adapter;
		comment = tempitem;
		holder = holder2;
	}

	@Override
    public final void onClick(View v) {
		// Shows the dialog, then starts the request thread only with a network. The task dismisses
		// the dialog on success, failure and exception.
		WeShopCommentListView.getDialog(adapter.view).show();
		if(NetworkUtil.isNetworkAvailable((Context) adapter.activity)) {
        	new Thread(new CommentReportTask(this)).start();
        }                
    }

}
