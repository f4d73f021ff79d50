/*
 * Binds one ListItem per position into a recycled or newly inflated row. It loads the picture
 * through the activity's ImageLoader at a 95 dp square, with the activity's default image as
 * placeholder. A tap goes to DialogHelper.openAction with the item's action.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import cn.ralrotra.client3044419.BaseActivity;
import cn.ralrotra.client3044419.R;
import cn.ralrotra.client3044419.view.CListFullView;

/** Rows (or grid cells) of ListItems: picture, title and summary; a tap opens the item's action. */
public final class ListItemAdapter extends BaseListAdapter {
   public ListItemAdapter(CListFullView view, BaseActivity activity, AdapterConfig config, List items) {
      super(activity, config, items);
   }

   protected View createItemView(int position, View convertView, ViewGroup parent) {
      // The element at position must be a ListItem, or the cast throws.
      final ListItem item = (ListItem) items.get(position);
      // Every view of a reused row is set again below, so nothing of its previous item remains.
      View row = convertView != null ? convertView : View.inflate(activity, R.layout.personalcenter_item, null);
      ImageView image = (ImageView) row.findViewById(R.id.pc_img);
      // An empty image string hides the picture; any other value shows it.
      image.setVisibility(item.image.equals("") ? View.GONE : View.VISIBLE);
      // 95 dp is converted to device pixels, and the same size goes into the image URL and to the
      // loader.
      int size = NetworkUtil.dipToPx(activity, 95f);
      activity.imageLoader.loadImage(activity, ApiHelper.getImageUrl(activity, item.image, size, size), image, activity.defaultImage, size, size, null, 0);
      ((TextView) row.findViewById(R.id.pc_title)).setText(item instanceof MoreListItem ? activity.getString(R.string.more) : item.title);
      ((TextView) row.findViewById(R.id.pc_source)).setText(item.summary);
      row.setOnClickListener(new View.OnClickListener() {
         public void onClick(View v) {
            DialogHelper.openAction(activity, item.action, null);
         }
      });
      return row;
   }
}
