/*
 * Caches one comment row's views so CommentAdapter looks them up only at inflation; the
 * constructor takes the adapter but keeps nothing from it.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3044419.component.LayoutImageView;

final class CommentViewHolder {
   ImageView avatarView;
   TextView nameView;
   ImageView badgeView;
   TextView timeView;
   TextView contentView;
   ImageView replyButton;
   TextView deleteButton;
   LayoutImageView imagesView;
   
   CommentViewHolder(CommentAdapter adapter) {}
}
