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
  final WeShopAlbumView album;

  public SelectedPhotoAdapter(WeShopAlbumView paramWeShopAlbumView) {
    this.album = paramWeShopAlbumView;
  }

  public final Object getItem(int paramInt) {
    return (SelectedPhoto)WeShopAlbumView.getSelectedPhotos(this.album).get(paramInt);
  }

  public final int getCount()
  {
    // Reports one fewer than the list size, so the last list entry is never drawn; an empty list
    // would give -1.
    return -1 + WeShopAlbumView.getSelectedPhotos(this.album).size();
  }

  public final long getItemId(int paramInt) {
    return paramInt;
  }

  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {
    SelectedPhoto localSelectedPhoto = (SelectedPhoto)WeShopAlbumView.getSelectedPhotos(this.album).get(paramInt);
    if (localSelectedPhoto != null) {
      ImageView localImageView;
      // A view without a tag is inflated fresh; the tag holds the ImageView, so recycled rows skip
      // findViewById.
      if ((paramView == null) || (paramView.getTag() == null)) {
        View localView = LayoutInflater.from(WeShopAlbumView.getActivity(this.album)).inflate(R.layout.weshop_photo_item, null);
        localImageView = (ImageView)localView.findViewById(R.id.weshop_photo);
        localView.setTag(localImageView);
        paramView = localView;
      }
      else {
        localImageView = (ImageView)paramView.getTag();
      }
      // Only type 1 entries load an image; other types keep whatever the recycled view last
      // showed.
      if (localSelectedPhoto.type == 1)
        WeShopAlbumView.getActivity(this.album).imageLoader.loadImage(WeShopAlbumView.getActivity(this.album), "" + localSelectedPhoto.id, localImageView, null, 0, 0, null, 5);
      // A new listener on every bind so the click always carries the position just drawn.
      paramView.setOnClickListener(new SelectedPhotoClickListener(this, paramInt));
    }
    return paramView;
  }
}
