/*
 * Builds the personal-center header from a HomePageResult and appends one row per item, each row
 * with its own holder and click listeners. Both halves of a row get listeners that open the row's
 * action and then flag the center view for refresh; the listeners reach back through the builder's
 * activity and centerView fields. Sizes are converted from dp with NetworkUtil.dipToPx, and images
 * go through the activity's image loader using URLs built for that exact size.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3044419.BaseActivity;
import cn.ralrotra.client3044419.R;
import cn.ralrotra.client3044419.component.LayoutImageView;
import cn.ralrotra.client3044419.component.RoundImageView;
import cn.ralrotra.client3044419.view.WeShopPersonalCenterView;

/** Builds the personal center's header and rows from a home page; a row runs its action. */
public final class PersonalCenterViewBuilder {
   /**
    * Package-visible because the row click listeners read it.
    */
   final BaseActivity activity;
   /**
    * The row listeners call setNeedRefresh on this view.
    */
   final WeShopPersonalCenterView centerView;

   public PersonalCenterViewBuilder(BaseActivity activity, WeShopPersonalCenterView centerView) {
      this.activity = activity;
      this.centerView = centerView;
   }

   /** The header of page with its rows in it. */
   public View build(HomePageResult page) {
      LayoutInflater inflater = LayoutInflater.from(activity);
      // Inflated without a parent, so the caller decides where the header goes.
      View header = inflater.inflate(R.layout.personal_center_header, null);
      // The holder is local and is not attached to the view as a tag, so it lives only during this
      // build.
      PersonalCenterHeaderHolder holder = new PersonalCenterHeaderHolder(centerView);
      holder.nameText = (TextView) header.findViewById(R.id.pc_name);
      holder.phoneText = (TextView) header.findViewById(R.id.pc_phone);
      holder.avatarView = (RoundImageView) header.findViewById(R.id.pc_avatar);
      holder.addressText = (TextView) header.findViewById(R.id.pc_address);
      holder.levelText = (TextView) header.findViewById(R.id.pc_level);
      holder.container = (LinearLayout) header.findViewById(R.id.pc_rows);
      holder.divider = header.findViewById(R.id.pc_divider);
      holder.badgeIcon = (ImageView) header.findViewById(R.id.pc_vip_badge);
      holder.vipImage = (LayoutImageView) header.findViewById(R.id.pc_vip_images);
      // The page's text fields are copied as they are.
      holder.nameText.setText(page.userName);
      holder.phoneText.setText(page.phone);
      holder.addressText.setText(page.address);
      holder.levelText.setText(page.level);
      // For example, at density 2.0 this gives 120 px, which is used for both the URL and the
      // loader so the image matches the view.
      int size = NetworkUtil.dipToPx(activity, 60);
      // Uses the activity's default image, with null and 0 as the last two arguments.
      activity.imageLoader.loadImage(activity, ApiHelper.getImageUrl(activity, page.avatar, size, size), holder.avatarView, activity.defaultImage, size, size, null, 0);
      holder.badgeIcon.setVisibility(page.vip ? View.VISIBLE : View.GONE);
      holder.vipImage.setImages(activity, page.vipImages);
      // The divider shows only when there are rows below it.
      holder.divider.setVisibility(page.items.isEmpty() ? View.GONE : View.VISIBLE);
      // Rows are appended in item order; calling build again inflates a new header rather than
      // reusing this one.
      for (PersonalCenterItem item : page.items) {
         holder.container.addView(row(inflater, item));
      }
      return header;
   }

   /**
    * Inflates one row, binds the item's text, and sets what is visible from which fields are
    * empty.
    */
   private View row(LayoutInflater inflater, PersonalCenterItem item) {
      View view = inflater.inflate(R.layout.personal_center_row, null);
      PersonalCenterRowHolder holder = new PersonalCenterRowHolder(centerView);
      holder.topLayout = (LinearLayout) view.findViewById(R.id.pc_row_top);
      holder.bottomLayout = (LinearLayout) view.findViewById(R.id.pc_row_bottom);
      holder.iconView = (ImageView) view.findViewById(R.id.pc_row_icon);
      holder.arrowView = (ImageView) view.findViewById(R.id.pc_row_arrow);
      holder.titleText = (TextView) view.findViewById(R.id.pc_row_title);
      holder.subtitleText = (TextView) view.findViewById(R.id.pc_row_subtitle);
      holder.badgeText = (TextView) view.findViewById(R.id.pc_row_badge);
      holder.valueText = (TextView) view.findViewById(R.id.pc_row_value);
      holder.titleText.setText(item.title);
      holder.subtitleText.setText(item.subtitle);
      // An empty subtitle hides the whole lower part, so its click listener cannot fire.
      holder.bottomLayout.setVisibility(item.subtitle.length() == 0 ? View.GONE : View.VISIBLE);
      holder.badgeText.setText(item.badge);
      holder.badgeText.setVisibility(item.badge.length() == 0 ? View.GONE : View.VISIBLE);
      holder.valueText.setText(item.value);
      // INVISIBLE keeps the arrow's space, so the values line up across rows with and without
      // actions.
      holder.arrowView.setVisibility(item.action == null ? View.INVISIBLE : View.VISIBLE);
      // At density 1.5 this is 36 px.
      int size = NetworkUtil.dipToPx(activity, 24);
      // An icon loads only for a non-empty first image; otherwise the icon view keeps what the
      // layout gives it.
      if (!item.images.isEmpty() && item.images.get(0).length() > 0) {
         activity.imageLoader.loadImage(activity, ApiHelper.getImageUrl(activity, item.images.get(0), size, size), holder.iconView, activity.defaultImage, size, size, null, 0);
      }
      // Both halves share the same item and therefore the same action.
      holder.topLayout.setOnClickListener(new PersonalCenterRowTopClickListener(this, item));
      holder.bottomLayout.setOnClickListener(new PersonalCenterRowBottomClickListener(this, item));
      return view;
   }
}
