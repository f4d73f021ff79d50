/*
 * Opens one album from the album list. The row position fixed when the row was bound picks the
 * AlbumGroup. The activity's content layout is then cleared and refilled with a full-size
 * WeShopAlbumView for that album, set up with the cover view's selected-photos list.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import cn.ralrotra.client3044419.view.WeShopAlbumCoverView;
import cn.ralrotra.client3044419.view.WeShopAlbumView;

final class AlbumOpenClickListener implements View.OnClickListener {

	private AlbumListAdapter adapter;
	private int position;

	AlbumOpenClickListener(AlbumListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		adapter.activity.contentLayout.removeAllViews();
		LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT);
		WeShopAlbumView albumView = new WeShopAlbumView(adapter.activity);
		albumView.setLayoutParams(p);
		albumView.setup(adapter.activity,
				(AlbumGroup) adapter.albums.get(position),
				WeShopAlbumCoverView.getSelectedPhotos(adapter.view));
		adapter.activity.contentLayout.addView(albumView);
	}

}
