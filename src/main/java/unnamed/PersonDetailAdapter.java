/*
 * Renders a person's feed as list rows, one FeedItem per row, inflating person_feed_item and
 * caching its subviews in a PersonViewHolder. Each part of a row (avatar, text, date, image or
 * link card, tags) is shown only when its string is non-empty and hidden otherwise. Images go
 * through the activity's image loader with URLs from ApiHelper. Image taps open
 * ImageViewDialogActivity via SourceImageClickListener or LinkImageClickListener. Every row also
 * gets a touch listener, the page background colour and a click listener for its item.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client3044419.BaseActivity;
import cn.ralrotra.client3044419.R;
import cn.ralrotra.client3044419.view.PersonDetailPageView;

import java.util.ArrayList;

public final class PersonDetailAdapter extends BaseAdapter {

    BaseActivity activity;

    private ArrayList items;

    private LayoutInflater inflater;

    public PersonDetailAdapter(PersonDetailPageView view,
    					BaseActivity activity, ArrayList items) {
        this.items = items;
        this.activity = activity;
        this.inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(final int position, View convertView,
                              ViewGroup parent) {
        PersonViewHolder holder;
        FeedItem item = (FeedItem) this.items.get(position);
        // A null item skips binding entirely and returns convertView exactly as it was passed in.
        if (item != null) {
            // The instanceof test matters because a recycled view may carry a tag of another type:
            // only a PersonViewHolder tag is reused, and anything else gets a freshly inflated
            // row.
            if ((convertView == null)
                    || (convertView.getTag() == null)
                    || (!(convertView.getTag() instanceof PersonViewHolder))) {
                holder = new PersonViewHolder(this, (byte) 0);
                convertView = this.inflater.inflate(R.layout.person_feed_item,
                        null);
                holder.avatar = ((ImageView) convertView
                        .findViewById(R.id.person_item_avatar));
                holder.content = ((TextView) convertView
                        .findViewById(R.id.person_item_content));
                holder.date = ((TextView) convertView
                        .findViewById(R.id.person_item_date));
                holder.image = ((ImageView) convertView
                        .findViewById(R.id.person_item_source));
                holder.linkLayout = ((RelativeLayout) convertView
                        .findViewById(R.id.person_item_link_container));
                holder.linkTitle = ((TextView) convertView
                        .findViewById(R.id.person_item_link_title));
                holder.linkDesc = ((TextView) convertView
                        .findViewById(R.id.person_item_link_desp));
                holder.linkImage = ((ImageView) convertView
                        .findViewById(R.id.person_item_link_image));
                holder.tags = ((TextView) convertView
                        .findViewById(R.id.person_item_tags));
                holder.linkSource = ((TextView) convertView
                        .findViewById(R.id.person_item_link_source));
                holder.linkTarget = ((TextView) convertView
                        .findViewById(R.id.person_item_link_link));
                convertView.setTag(holder);
            } else {
                holder = (PersonViewHolder) convertView.getTag();
            }
            // Each string field is compared with equals, so avatar, content, date, image and tags
            // must never be null. Every check sets visibility on both branches, because a recycled
            // row keeps whatever the previous item left visible.
            if (!item.avatar.equals("")) {
                holder.avatar.setVisibility(View.VISIBLE);
                // The avatar is requested as a 32 dip square, and the same pixel size is passed to
                // both the URL and the loader.
                int height = NetworkUtil.dipToPx(activity, 32.0F);
                int width = height;
                activity.imageLoader.loadImage(activity, ApiHelper.getImageUrl(activity,
                        item.avatar, width, height), holder.avatar,
                        activity.defaultImage, width, height, null, 0);
            } else {
                holder.avatar.setVisibility(View.GONE);
            }
            if (!item.content.equals("")) {
                holder.content.setVisibility(View.VISIBLE);
                holder.content.setText(item.content);
            } else {
                holder.content.setVisibility(View.GONE);
            }
            if (!item.date.equals("")) {
                holder.date.setVisibility(View.VISIBLE);
                holder.date.setText(item.date);
            } else {
                holder.date.setVisibility(View.GONE);
            }
            // A source image takes priority: when it is present the link card is hidden even if
            // the item also has a link.
            if (!item.image.equals("")) {
                holder.image.setVisibility(View.VISIBLE);
                holder.linkLayout.setVisibility(View.GONE);
                // Width and height hold the same value, so passing them in height-then-width order
                // gives the same 150 dip square.
                int height = NetworkUtil.dipToPx(activity, 150.0F);
                int width = height;
                activity.imageLoader.loadImage(activity, ApiHelper.getImageUrl(activity,
                        item.image, height, width), holder.image,
                        activity.defaultImage, height, width, null, 0);
                // Rebound on each call so a recycled row opens the current item's image.
                holder.image.setOnClickListener(new SourceImageClickListener(
                        this, item));
            } else {
                // With neither an image nor a link, both the image and the link card are hidden.
                if (item.link == null) {
                    holder.linkLayout.setVisibility(View.GONE);
                    holder.image.setVisibility(View.GONE);
                } else {
                    holder.linkLayout.setVisibility(View.VISIBLE);
                    holder.image.setVisibility(View.GONE);
                    if (item.link != null) {
                        FeedLink link = item.link;
                        if (!link.title.equals("")) {
                            holder.linkTitle.setVisibility(View.VISIBLE);
                            holder.linkTitle.setText(link.title);
                        } else {
                            holder.linkTitle.setVisibility(View.GONE);
                        }
                        if (!link.desc.equals("")) {
                            holder.linkDesc.setVisibility(View.VISIBLE);
                            holder.linkDesc.setText(link.desc);
                        } else {
                            holder.linkDesc.setVisibility(View.GONE);
                        }
                        // The link's title, desc and image must be non-null as well, while source
                        // and target are appended to their labels as they are.
                        if (!link.image.equals("")) {
                            holder.linkImage.setVisibility(View.VISIBLE);
                            int height = NetworkUtil.dipToPx(activity, 150.0F);
                            int width = height;
                            activity.imageLoader.loadImage(activity, ApiHelper.getImageUrl(
                                    activity, link.image,
                                    height, width), holder.linkImage,
                                    activity.defaultImage, height, width, null, 0);
                            // Only set when the link has an image; otherwise the view is hidden,
                            // so a listener left over from a recycled row cannot be tapped.
                            holder.linkImage.setOnClickListener(new LinkImageClickListener(
                                    this, link));
                        } else {
                            holder.linkImage.setVisibility(View.GONE);
                        }
                        holder.linkSource.setText(activity
                                .getString(R.string.label_link_from)
                                + link.source);
                        holder.linkTarget.setText(activity
                                .getString(R.string.label_link_to)
                                + link.target);
                    }
                }
            }
            if (!item.tags.equals("")) {
                holder.tags.setVisibility(View.VISIBLE);
                holder.tags.setText(item.tags);
            } else {
                holder.tags.setVisibility(View.GONE);
            }
            // Touch, background and click are set on every bind, so a recycled row never keeps the
            // previous item's click target.
            convertView
                    .setOnTouchListener(new FeedItemTouchListener(this));
            convertView
                    .setBackgroundColor(convertView.getResources().getColor(R.color.page_background));
            convertView.setClickable(true);
            convertView.setOnClickListener(new FeedItemClickListener(this, item));
        }
        return convertView;
    }

}
