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


	CommentReplyClick(CommentListAdapter adapter, CommentItem tempitem,
			int position2) {
		this.adapter = adapter;
		comment = tempitem;
		position = position2;
	}

	@Override
    public void onClick(View v) {
       
        // The input is highlighted and focused before the prefix is written and the keyboard
        // shown.
        WeShopCommentListView.getReplyInput(adapter.view).setBackgroundResource(R.drawable.fieldfocus);
        WeShopCommentListView.getReplyInput(adapter.view).requestFocus();
        WeShopCommentListView.setReplyPrefix(adapter.view, "@" + comment.nickname + ":");
        WeShopCommentListView.getReplyInput(adapter.view).setText(WeShopCommentListView.getReplyPrefix(adapter.view));
        // The cursor goes after "@" + nickname + ":", which is nickname length + 2. For example,
        // "Ann" gives "@Ann:" and position 5.
        WeShopCommentListView.getReplyInput(adapter.view).setSelection(comment.nickname.length() + 2);
        ((InputMethodManager) WeShopCommentListView.getReplyInput(adapter.view).getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(WeShopCommentListView.getReplyInput(adapter.view),0);
        //点击回复时设置回复人
        WeShopCommentListView.setReplyTo(adapter.view, ((CommentItem)adapter.comments.get(position)).id);
        // replyTo and replyId are read from the list at position, not from the captured comment,
        // so position must still index this comment.
        WeShopCommentListView.setReplyId(adapter.view, ((CommentItem)adapter.comments.get(position)).commentId);
    }
}
