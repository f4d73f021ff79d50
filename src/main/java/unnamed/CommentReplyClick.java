package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.ralrotra.client3044419.R;
import cn.ralrotra.client3044419.view.WeShopCommentListView;

final class CommentReplyClick implements View.OnClickListener {
    
	private CommentListAdapter adapter;
	private CommentItem comment;
	private int position;


	CommentReplyClick(CommentListAdapter adapter, CommentItem comment,
			int position) {
		this.adapter = adapter;
		this.comment = comment;
		this.position = position;
	}

	@Override
    public void onClick(View v) {
       
        // The input is highlighted and focused before the prefix is written and the keyboard
        // shown.
        WeShopCommentListView.getCommentInput(adapter.view).setBackgroundResource(R.drawable.fieldfocus);
        WeShopCommentListView.getCommentInput(adapter.view).requestFocus();
        WeShopCommentListView.setReplyPrefix(adapter.view, "@" + comment.userName + ":");
        WeShopCommentListView.getCommentInput(adapter.view).setText(WeShopCommentListView.getReplyPrefix(adapter.view));
        // The cursor goes after "@" + userName + ":", which is userName length + 2. For example,
        // "Ann" gives "@Ann:" and position 5.
        WeShopCommentListView.getCommentInput(adapter.view).setSelection(comment.userName.length() + 2);
        ((InputMethodManager) WeShopCommentListView.getCommentInput(adapter.view).getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(WeShopCommentListView.getCommentInput(adapter.view),0);
        //点击回复时设置回复人
        WeShopCommentListView.setReplyUserId(adapter.view, ((CommentItem)adapter.comments.get(position)).authorId);
        // The reply user and comment ids are read from the list at position, not from the captured comment,
        // so position must still index this comment.
        WeShopCommentListView.setReplyCommentId(adapter.view, ((CommentItem)adapter.comments.get(position)).commentId);
    }
}
