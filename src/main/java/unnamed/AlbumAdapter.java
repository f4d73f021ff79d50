/*
 * Feeds the album gallery with entries from AlbumActivity.getEntries, which AlbumView fills from
 * the intent. Each row is an ImageView that fills its gallery cell, and item ids are positions.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import cn.ralrotra.client3044419.AlbumActivity;

/** The album's pictures at the screen's width. */
public final class AlbumAdapter extends BaseAdapter {
   private final AlbumActivity activity;

   public AlbumAdapter(AlbumActivity activity) {
      this.activity = activity;
   }

   @Override
   public int getCount() {
      return AlbumActivity.getEntries(activity).length;
   }

   @Override
   public Object getItem(int position) {
      return AlbumActivity.getEntries(activity)[position];
   }

   @Override
   public long getItemId(int position) {
      return position;
   }

   @Override
   public View getView(int position, View convertView, ViewGroup parent) {
      // A recycled ImageView is reused; any other view is replaced by a new one.
      ImageView picture = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(activity);
      picture.setLayoutParams(new Gallery.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
      picture.setScaleType(ImageView.ScaleType.FIT_CENTER);
      // Asks for a square image as wide as the screen, and full URLs among the entries pass
      // through unchanged. defaultImage shows until the loader finishes.
      String url = ApiHelper.getImageUrl(activity, AlbumActivity.getEntries(activity)[position], activity.screenWidth, activity.screenWidth);
      activity.imageLoader.loadImage(activity, url, picture, activity.defaultImage, activity.screenWidth, activity.screenWidth, null, 0);
      return picture;
   }
}
