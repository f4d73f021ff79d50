/*
 * Holds one friend-dynamic row's views in package-private fields for the code that binds that row
 * to fill and reuse; the constructor takes a WeShopFriendDynamicView but keeps nothing from it.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3044419.component.LayoutImageView;
import cn.ralrotra.client3044419.component.RoundImageView;
import cn.ralrotra.client3044419.view.WeShopFriendDynamicView;

public final class FriendDynamicViewHolder {
   RoundImageView avatarView;
   TextView titleView;
   TextView subtitleView;
   TextView timeView;
   TextView contentView;
   ImageView actionView;
   LinearLayout likesLayout;
   LinearLayout commentsLayout;
   LayoutImageView imagesView;
   
   FriendDynamicViewHolder(WeShopFriendDynamicView view) {}
}
