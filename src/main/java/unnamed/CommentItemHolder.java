/*
 * Plain holder for the child views of one comment row. Code in this package fills and reads its
 * package-visible fields. The constructor takes the list view but keeps nothing from it.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3044419.component.LayoutImageView;
import cn.ralrotra.client3044419.view.WeShopCommentListView;

public final class CommentItemHolder {

	ImageView avatar;
	TextView nickname, time, content, deleteButton;
	LinearLayout approvalLayout;
	LayoutImageView picLayout;
	ImageView praiseMark, replyButton;
	TextView score;

	CommentItemHolder(WeShopCommentListView view) {
	}
}
