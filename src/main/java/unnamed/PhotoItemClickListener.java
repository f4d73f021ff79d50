/*
 * Toggles one grid photo in or out of the selection, with the check mark's visibility deciding the
 * direction. Each branch keeps the mark, the album's selected flag at this position and the shared
 * selected-photos list with its adapter in step. The counter text and selected count are refreshed
 * after every tap, including one refused at the limit.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3044419.view.WeShopAlbumView;

final class PhotoItemClickListener implements View.OnClickListener {

	private PhotoGridAdapter adapter;
	private PhotoViewHolder holder;
	private int position;
	private int imgID;

	PhotoItemClickListener(PhotoGridAdapter adapter, PhotoViewHolder holder,
                           int position, int imgID) {
		this.adapter = adapter;
		this.holder = holder;
		this.position = position;
		this.imgID = imgID;
	}

	@Override
	public final void onClick(View v) {
		int cnt;
		if ((holder.checkMark.getVisibility() == View.GONE)
				|| (holder.checkMark.getVisibility() == View.INVISIBLE)) {
			// the list holds one extra entry, so 10 entries mean 9 photos selected
			if (WeShopAlbumView.getSelectedPhotos(adapter.view).size() >= 10) {
				WeShopAlbumView.getLimitHint(adapter.view).startAnimation(
						WeShopAlbumView.getLimitAnimation(adapter.view));
			} else {
				holder.checkMark.setVisibility(View.VISIBLE);
				holder.checkMark.startAnimation(WeShopAlbumView.getSelectAnimation(adapter.view));

				WeShopAlbumView.getAlbum(adapter.view).selected
						.set(position, true);
				SelectedPhoto sp = new SelectedPhoto();
				sp.id = (imgID + "");
				sp.type = (1);
				sp.status = (0);
				// New picks go to the front of the list, the same place captured photos are
				// inserted.
				WeShopAlbumView.getSelectedPhotos(adapter.view).add(0, sp);
				WeShopAlbumView.getSelectedPhotoAdapter(adapter.view).notifyDataSetChanged();
			}
		} else {
			holder.checkMark.setVisibility(View.GONE);
			WeShopAlbumView.getAlbum(adapter.view).selected.set(position, false);
			// Only the first entry whose id matches is removed, and the last entry of the list is
			// never examined.
			for (cnt = 0; cnt < WeShopAlbumView.getSelectedPhotos(adapter.view).size() - 1; cnt++) {
				if (WeShopAlbumView.getSelectedPhotos(adapter.view).get(cnt).id
						.equals(imgID + "")) {
					WeShopAlbumView.getSelectedPhotos(adapter.view).remove(cnt);
					break;
				}
			}
			WeShopAlbumView.getSelectedPhotoAdapter(adapter.view).notifyDataSetChanged();
		}

		// The shown count leaves out the extra entry: with 4 entries the text reads 3/9.
		WeShopAlbumView.getCountView(adapter.view).setText(
				(WeShopAlbumView.getSelectedPhotos(adapter.view).size() - 1) + "/9");
		WeShopAlbumView.setSelectedCount(adapter.view, WeShopAlbumView.getSelectedPhotos(adapter.view).size() - 1);
	}

}
