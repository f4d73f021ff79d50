/*
 * Feeds the photo grid of the current album. It reads image ids and selection flags from
 * WeShopAlbumView on each call, so the grid follows whichever album the view holds at that moment.
 * Cell 0 is a camera button wired to CameraClickListener. Every other cell loads its photo by id,
 * shows a check mark from the album's selected list and toggles selection through
 * PhotoItemClickListener.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.ralrotra.client3044419.R;
import cn.ralrotra.client3044419.view.WeShopAlbumView;

public final class PhotoGridAdapter extends BaseAdapter {

	final WeShopAlbumView view;

	public PhotoGridAdapter(WeShopAlbumView weShopAlbumView) {
		super();
		this.view = weShopAlbumView;
	}

	@Override
	public Object getItem(int position) {
		return WeShopAlbumView.getAlbum(view).imageIds.get(position).intValue();
	}

	@Override
	public int getCount() {
		return WeShopAlbumView.getAlbum(view).imageIds.size();
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		PhotoViewHolder holder;
		int imgID = WeShopAlbumView.getAlbum(view).imageIds.get(position).intValue();
		if ((convertView == null) || (convertView.getTag() == null)) {
			holder = new PhotoViewHolder(this);
			ViewGroup.LayoutParams lp;
			convertView = LayoutInflater.from(WeShopAlbumView.getActivity(view)).inflate(
					R.layout.photo_item, null);
			holder.image = ((ImageView) convertView
					.findViewById(R.id.photo_image));
			// Cells are square, a quarter of the screen width: a 1080 px wide screen gives 270 by
			// 270 px. The size is set only at inflation, and recycled cells keep it.
			lp = holder.image.getLayoutParams();
			lp.width = (WeShopAlbumView.getActivity(view).screenWidth / 4);
			lp.height = (WeShopAlbumView.getActivity(view).screenWidth / 4);
			holder.checkMark = ((ImageView) convertView
					.findViewById(R.id.selection_image));
			convertView.setTag(holder);
		} else {
			holder = (PhotoViewHolder) convertView.getTag();
		}
		// the first cell opens the camera
		if (position != 0) {
			holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
			WeShopAlbumView.getActivity(view).imageLoader.loadImage(WeShopAlbumView.getActivity(view), imgID + "",
					holder.image, null, 0, 0, null, 5);

			// Position and id are bound now, so a later tap acts on the photo this cell currently
			// shows.
			holder.image.setOnClickListener(new PhotoItemClickListener(this, holder,
                    position, imgID));

			// An id of 0 leaves the check mark as it is; otherwise selected must have an entry at
			// every position the grid shows.
			if (imgID != 0) {
				if (WeShopAlbumView.getAlbum(view).selected.get(position).booleanValue()) {
					holder.checkMark.setVisibility(View.VISIBLE);
				} else {
					holder.checkMark.setVisibility(View.GONE);
				}
			}

		} else {
			holder.image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
			holder.image.setImageResource(R.drawable.camera_berry);
			// Hidden explicitly because a recycled photo cell may arrive here with its mark
			// visible.
			holder.checkMark.setVisibility(View.GONE);

			holder.image
					.setOnClickListener(new CameraClickListener(this));
		}
		return convertView;
	}

}
