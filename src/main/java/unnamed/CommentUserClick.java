/*
 * Opens the home page of a comment's author when the avatar is tapped.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3044419.view.WeShopCommentListView;

final class CommentUserClick implements View.OnClickListener {
	private CommentListAdapter adapter;
	private CommentItem comment;
	

	CommentUserClick(CommentListAdapter adapter, CommentItem comment) {
		this.adapter = adapter;
		this.comment = comment;
	}

	@Override
    public void onClick(View v) {
    	// Nothing happens for a homepageUserId of 0 or less, or in a shop comment list. Otherwise
    	// the id goes into actionParam; for example, 42 gives "&hpUid=42".
    	if (comment.homepageUserId > 0 && WeShopCommentListView.getParams(adapter.view).actionId != ActionCodes.SHOP_COMMENTS) {
        	RequestParams params = new RequestParams();
            params.actionId = ActionCodes.USER_HOME_PAGE;
            params.actionParam = "&hpUid=" + comment.homepageUserId;
            DialogHelper.openAction(adapter.activity, params, null);
    	}
    }
}
