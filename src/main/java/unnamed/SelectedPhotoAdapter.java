/*
 * Backs the strip of chosen photos, and reads every position straight from the album view's
 * selected list on each call. Each row is one inflated image view. Type 1 entries load their media
 * id through the activity's image loader, and each bind attaches a click listener for that row's
 * position. Removals made by SelectedPhotoClickListener show once notifyDataSetChanged runs.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.ralrotra.client3044419.R;
import cn.ralrotra.client3044419.view.WeShopAlbumView;

/**
 * Adapter for the strip of selected photos, read live from the album view's selected list.
 */
public final class SelectedPhotoAdapter extends BaseAdapter {
  final WeShopAlbumView albumView;

  public SelectedPhotoAdapter(WeShopAlbumView albumView) {
    this.albumView = albumView;
  }

  public final Object getItem(int position) {
    // The position indexes the list directly, so it must be below the list size.
    return WeShopAlbumView.getSelectedPhotos(this.albumView).get(position);
  }

  public final int getCount()
  {
    // Reports one fewer than the list size, so the last list entry is never drawn; an empty list
    // would give -1.
    return -1 + WeShopAlbumView.getSelectedPhotos(this.albumView).size();
  }

  public final long getItemId(int position) {
    // Ids are positions, so they change whenever an entry before them is removed.
    return position;
  }

  public final View getView(int position, View convertView, ViewGroup parent) {
    SelectedPhoto photo = WeShopAlbumView.getSelectedPhotos(this.albumView).get(position);
    if (photo != null) {
      ImageView image;
      // A view without a tag is inflated fresh; the tag holds the ImageView, so recycled rows skip
      // findViewById.
      if ((convertView == null) || (convertView.getTag() == null)) {
        View row = LayoutInflater.from(WeShopAlbumView.getActivity(this.albumView)).inflate(R.layout.weshop_photo_item, null);
        image = (ImageView)row.findViewById(R.id.weshop_photo);
        row.setTag(image);
        convertView = row;
      }
      else {
        image = (ImageView)convertView.getTag();
      }
      // Only type 1 entries load an image; other types keep whatever the recycled view last
      // showed.
      if (photo.type == 1)
        WeShopAlbumView.getActivity(this.albumView).imageLoader.loadImage(WeShopAlbumView.getActivity(this.albumView), "" + photo.id, image, null, 0, 0, null, 5);
      // A new listener on every bind so the click always carries the position just drawn.
      convertView.setOnClickListener(new SelectedPhotoClickListener(this, position));
    }
    // For a null entry the passed view is returned unchanged, and it may itself be null.
    return convertView;
  }
}
