/*
 * Backs the album list, where each row shows an AlbumGroup's cover, name and photo count, and a
 * tap opens that album through AlbumOpenClickListener. Rows are recycled through an
 * AlbumViewHolder kept in the row's tag. The activity supplies the inflater context and the image
 * loader.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3044419.BaseActivity;
import cn.ralrotra.client3044419.R;
import cn.ralrotra.client3044419.view.WeShopAlbumCoverView;

import java.util.List;

public final class AlbumListAdapter extends BaseAdapter {

	public List albums;

	public BaseActivity activity;

	final WeShopAlbumCoverView view;

	public AlbumListAdapter(WeShopAlbumCoverView weShopAlbumCoverView, List albumList,
			BaseActivity baseActivity) {
		super();
		this.view = weShopAlbumCoverView;
		this.albums = albumList;
		this.activity = baseActivity;
	}

	@Override
	public int getCount() {
		return albums.size();
	}

	@Override
	public Object getItem(int position) {
		return albums.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		AlbumViewHolder holder;
		AlbumGroup album = (AlbumGroup) albums.get(position);
		// A recycled view without a tag is inflated again like a missing one, so the cast in the
		// else branch only ever sees tagged rows.
		if ((convertView == null) || (convertView.getTag() == null)) {
			holder = new AlbumViewHolder(view);
			convertView = LayoutInflater.from(activity).inflate(
					R.layout.album_item, null);
			holder.image = ((ImageView) convertView
					.findViewById(R.id.album_cover_image));
			holder.title = ((TextView) convertView
					.findViewById(R.id.album_cover_title));
			convertView.setTag(holder);
		} else {
			holder = (AlbumViewHolder) convertView.getTag();
		}
		// the first entry of the image list is not a photo, so the cover is the second one
		if ((album.imageIds.size() > 1) && (album.imageIds.get(1) != null)) {
			// The id is turned into a string for the loader, and a single-entry list falls back to
			// the camera drawable.
			activity.imageLoader.loadImage(activity, album.imageIds.get(1) + "",
					holder.image, null, 0, 0, null, 5);
		} else {
			holder.image.setImageResource(R.drawable.camera_berry);
		}
		// The count leaves out the first entry: an album named Trip whose imageIds holds 5 entries
		// shows Trip(4).
		holder.title
				.setText(album.name + "(" + (album.imageIds.size() - 1) + ")");
		// A new listener is bound on every call, so a recycled row opens the album at its current
		// position and not the one it was first built for.
		convertView.setOnClickListener(new AlbumOpenClickListener(this,
                position));
		return convertView;
	}

}
