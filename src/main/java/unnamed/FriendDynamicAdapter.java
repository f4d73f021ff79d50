/*
 * Builds the rows of the friend-dynamics list from DynamicListResult items. Each getView inflates
 * a new row, fills a holder that depends on whether the post has pictures, and sets the holder as
 * the row's tag. It then loads the avatar and sets the texts, and adds one TextView line for each
 * like and each comment. The action icon hands the item's action to DialogHelper.openAction, and
 * no container is given, so the action opens as its own screen.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import cn.ralrotra.client3044419.BaseActivity;
import cn.ralrotra.client3044419.R;
import cn.ralrotra.client3044419.component.LayoutImageView;
import cn.ralrotra.client3044419.component.RoundImageView;
import cn.ralrotra.client3044419.view.WeShopFriendDynamicView;

/** The rows of the friend dynamics: a post with pictures shows them, one without shows its count. */
public final class FriendDynamicAdapter extends BaseAdapter {
   private final WeShopFriendDynamicView view;
   private final BaseActivity activity;
   private final List<DynamicListResult.Item> items;

   public FriendDynamicAdapter(WeShopFriendDynamicView view, BaseActivity activity, List<DynamicListResult.Item> items) {
      this.view = view;
      this.activity = activity;
      this.items = items;
   }

   public int getCount() {
      return items.size();
   }

   public Object getItem(int position) {
      return items.get(position);
   }

   public long getItemId(int position) {
      return position;
   }

   public View getView(int position, View row, ViewGroup parent) {
      DynamicListResult.Item item = items.get(position);
      // A new row is inflated on every call and convertView is ignored, so like and comment lines
      // are never added twice to a reused row.
      row = LayoutInflater.from(activity).inflate(R.layout.dynamic_item, null);
      RoundImageView avatar = (RoundImageView) row.findViewById(R.id.dynamic_avatar);
      TextView title = (TextView) row.findViewById(R.id.dynamic_title), subtitle = (TextView) row.findViewById(R.id.dynamic_subtitle);
      TextView time = (TextView) row.findViewById(R.id.dynamic_time), content = (TextView) row.findViewById(R.id.dynamic_content);
      ImageView action = (ImageView) row.findViewById(R.id.dynamic_action);
      LinearLayout likes = (LinearLayout) row.findViewById(R.id.dynamic_likes), comments = (LinearLayout) row.findViewById(R.id.dynamic_comments);
      LayoutImageView images = (LayoutImageView) row.findViewById(R.id.dynamic_images);
      TextView count = (TextView) row.findViewById(R.id.dynamic_count);
      // A post with no pictures hides the picture grid and shows its count text. A post with
      // pictures hides the count and fills the grid, so only one of the two is visible.
      if (item.images.isEmpty()) {
         FriendDynamicNoImageViewHolder holder = new FriendDynamicNoImageViewHolder(view);
         holder.avatarView = avatar;
         holder.titleView = title;
         holder.subtitleView = subtitle;
         holder.timeView = time;
         holder.contentView = content;
         holder.actionView = action;
         holder.likesLayout = likes;
         holder.commentsLayout = comments;
         holder.countView = count;
         row.setTag(holder);
         images.setVisibility(View.GONE);
         count.setText(item.count);
      } else {
         FriendDynamicViewHolder holder = new FriendDynamicViewHolder(view);
         holder.avatarView = avatar;
         holder.titleView = title;
         holder.subtitleView = subtitle;
         holder.timeView = time;
         holder.contentView = content;
         holder.actionView = action;
         holder.likesLayout = likes;
         holder.commentsLayout = comments;
         holder.imagesView = images;
         row.setTag(holder);
         count.setVisibility(View.GONE);
         images.setImages(activity, item.images);
      }
      // The avatar goes through ApiHelper.getImageUrl with 0 before loading, so the item holds
      // only the avatar value the server sent.
      activity.imageLoader.loadImage(activity, ApiHelper.getImageUrl(activity, item.avatar, 0), avatar, 0, 0, null, 0);
      title.setText(item.title);
      subtitle.setText(item.subtitle);
      time.setText(item.time);
      content.setText(item.content);
      // The lambda captures this position's item, so each row's icon opens its own action. A null
      // action is ignored by openAction.
      action.setOnClickListener(v -> DialogHelper.openAction(activity, item.action, null));
      // Each like is one line; an empty list leaves the layout as inflated.
      for (String like : item.likes) {
         add(likes, like);
      }
      for (String comment : item.comments) {
         add(comments, comment);
      }
      return row;
   }

   /**
    * Adds one plain TextView, built on the activity, to the end of the given layout.
    */
   private void add(LinearLayout layout, String text) {
      TextView line = new TextView(activity);
      line.setText(text);
      layout.addView(line);
   }
}
