/*
 * Binds CommentItem entries from a shared ArrayList into comment rows for the detail page's list.
 * getView inflates a row once, caches its views in a CommentViewHolder kept as the view's tag, and
 * fills them on every bind. Each bind also creates fresh delete, reply and avatar click listeners
 * that carry the item and its position. The items list is the same object the delete flow later
 * removes from, so the adapter and those listeners share it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3044419.R;
import cn.ralrotra.client3044419.component.LayoutImageView;
import cn.ralrotra.client3044419.view.WeShopDetailPageView;

import java.util.ArrayList;

public final class CommentAdapter extends BaseAdapter {
   /**
    * Avatar width and height in pixels, converted once from 40dp and used both for the image URL
    * and for the loader's target size.
    */
   private int avatarSize;
   private LayoutInflater inflater;
   final WeShopDetailPageView detailView;
   /**
    * Package-private and shared, so RemoveAnimationListener and ReplyClickListener read and change
    * this same list; notifyDataSetChanged must follow any change.
    */
   ArrayList items;

   public CommentAdapter(WeShopDetailPageView detailView, ArrayList list) {
      this.detailView = detailView;
      inflater = LayoutInflater.from(WeShopDetailPageView.getActivity(detailView));
      items = list;
      avatarSize = NetworkUtil.dipToPx(WeShopDetailPageView.getActivity(detailView), 40.0f);
   }
   
   @Override
   public int getCount() {
      return items.size();
   }

   @Override
   public Object getItem(int position) {
      return items.get(position);
   }

   @Override
   public long getItemId(int position) {
      // Ids are plain positions, so they shift when a comment is removed.
      return position;
   }

   @Override
   public View getView(final int position, View convertView, ViewGroup parent) {
      View view = convertView;
      final CommentItem commentItem = (CommentItem) items.get(position);
      if (commentItem != null) {
         CommentViewHolder holder = null;
         // A null convertView means no recycled row, so the layout is inflated and its views are
         // looked up once; recycled rows reuse the holder stored in the tag.
         if (view == null) {
            view = inflater.inflate(R.layout.layout_comment_item, null);
            holder = new CommentViewHolder(this);
            holder.avatarView = (ImageView) view.findViewById(R.id.comment_item_avatar);
            holder.nameView = (TextView) view.findViewById(R.id.comment_item_name);
            holder.badgeView = (ImageView) view.findViewById(R.id.comment_item_vip);
            holder.timeView = (TextView) view.findViewById(R.id.comment_item_time);
            holder.contentView = (TextView) view.findViewById(R.id.comment_item_content);
            holder.replyButton = (ImageView) view.findViewById(R.id.comment_item_delete);
            holder.deleteButton = (TextView) view.findViewById(R.id.comment_item_reply);
            holder.imagesView = (LayoutImageView) view.findViewById(R.id.comment_images_view);
            view.setTag(holder);
         }
         else {
            holder = (CommentViewHolder) view.getTag();
         }

         
         // Every field below sets visibility in both branches, because otherwise a recycled row
         // would still show the previous comment's state.
         if (commentItem.pictures == null || commentItem.pictures.size() <= 0) {
            holder.imagesView.setVisibility(View.GONE);
         }
         else {
            holder.imagesView.setVisibility(View.VISIBLE);
            holder.imagesView.setImages(WeShopDetailPageView.getActivity(detailView), commentItem.pictures);
         }
         
         if (!commentItem.avatarUrl.equals("")) {
            holder.avatarView.setVisibility(View.VISIBLE);
            WeShopDetailPageView.getActivity(detailView).imageLoader.loadImage(WeShopDetailPageView.getActivity(detailView), ApiHelper.getImageUrl(WeShopDetailPageView.getActivity(detailView), commentItem.avatarUrl, avatarSize, avatarSize), holder.avatarView, WeShopDetailPageView.getActivity(detailView).defaultImage, avatarSize, avatarSize, null, 0);
         }
         else {
            holder.avatarView.setVisibility(View.GONE);
         }
         
         if (!commentItem.userName.equals("")) {
            holder.nameView.setVisibility(View.VISIBLE);
            holder.nameView.setText(commentItem.userName);
         }
         else {
            holder.nameView.setVisibility(View.GONE);
         }
         
         // vipType 0 hides the badge, 1 picks one drawable, and any other value picks the other.
         if (commentItem.vipType != 0) {
            holder.badgeView.setVisibility(View.VISIBLE);
            if (commentItem.vipType == 1) {
               holder.badgeView.setImageResource(R.drawable.vip_client_logo);
            }
            else {
               holder.badgeView.setImageResource(R.drawable.profile_vip);
            }
         }
         else {
            holder.badgeView.setVisibility(View.GONE);
         }
         
         if (!commentItem.time.equals("")) {
            holder.timeView.setVisibility(View.VISIBLE);
            holder.timeView.setText(commentItem.time);
         }
         else {
            holder.timeView.setVisibility(View.GONE);
         }
         
         if (!commentItem.content.equals("")) {
            holder.contentView.setVisibility(View.VISIBLE);
            holder.contentView.setText(commentItem.content);
         }
         else {
            holder.contentView.setVisibility(View.GONE);
         }
         
         if (commentItem.canDelete) {
            holder.deleteButton.setVisibility(View.VISIBLE);
         }
         else {
            holder.deleteButton.setVisibility(View.GONE);
         }
         
         // Listeners are rebuilt on each bind so a recycled row never acts on the comment it
         // showed before; the captured position is the one at bind time.
         holder.deleteButton.setOnClickListener(new DeleteCommentClickListener(this, commentItem, position));
         holder.replyButton.setOnClickListener(new ReplyClickListener(this, commentItem, position));
         holder.avatarView.setOnClickListener(new UserProfileClickListener(this, commentItem));
      }
      return view;
   }
}
