/*
 * Holds the views of a friend-dynamics row for a post without pictures. FriendDynamicAdapter fills
 * the fields and sets the holder as the row's tag.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3044419.component.RoundImageView;
import cn.ralrotra.client3044419.view.WeShopFriendDynamicView;

/**
 * Like FriendDynamicViewHolder, but has a countView and no imagesView. The constructor argument is
 * not stored.
 */
public final class FriendDynamicNoImageViewHolder {
   RoundImageView avatarView;
   TextView titleView;
   ImageView actionView;
   TextView subtitleView;
   TextView timeView;
   TextView contentView;
   /**
    * Shows the post's count text in place of the picture grid, which this holder never references.
    */
   TextView countView;
   LinearLayout likesLayout;
   LinearLayout commentsLayout;
    
   FriendDynamicNoImageViewHolder(WeShopFriendDynamicView view) {}
}
