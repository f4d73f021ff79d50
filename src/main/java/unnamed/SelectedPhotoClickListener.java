/*
 * SelectedPhotoAdapter builds one of these per row, with the position fixed at draw time. On click
 * it unchecks the photo in the album grid when it came from there, removes it from the selected
 * list, and writes the new count to the view and to its counter text. It then refreshes the strip.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3044419.view.WeShopAlbumView;

/**
 * Removes a tapped photo from the selected list and updates the counter and both adapters.
 */
final class SelectedPhotoClickListener implements View.OnClickListener {
    private SelectedPhotoAdapter adapter;
    private int position;

    SelectedPhotoClickListener(SelectedPhotoAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public final void onClick(View v) {
        // Type 1 entries came from the album grid; every album id whose string form equals the id
        // is unchecked, keeping the grid in step.
        if (WeShopAlbumView.getSelectedPhotos(this.adapter.albumView).get(position).type == 1) {
            // uncheck the matching entry in the album list
            for (int i = 0; i < WeShopAlbumView.getAlbum(this.adapter.albumView).imageIds.size(); i++) {
                if (("" + WeShopAlbumView.getAlbum(this.adapter.albumView).imageIds.get(i)).equals(WeShopAlbumView.getSelectedPhotos(this.adapter.albumView).get(position).id))
                    WeShopAlbumView.getAlbum(this.adapter.albumView).selected.set(i, false);
            }
            WeShopAlbumView.getAlbumAdapter(this.adapter.albumView).notifyDataSetChanged();
        }
        // Removing shifts later entries down a place; the refresh below rebinds rows so their
        // listeners get the new positions.
        WeShopAlbumView.getSelectedPhotos(this.adapter.albumView).remove(position);
        // The stored count is read from the adapter after the removal, so it matches what the
        // strip will draw.
        WeShopAlbumView.setSelectedCount(this.adapter.albumView, this.adapter.getCount());
        // The counter uses the adapter count, e.g. 4 list entries show "3/9".
        WeShopAlbumView.getCountView(this.adapter.albumView).setText(new StringBuilder(String.valueOf(this.adapter.getCount())).append("/9").toString());
        // Only the strip is refreshed here; the album grid was already refreshed above when the
        // photo was type 1.
        WeShopAlbumView.getSelectedPhotoAdapter(this.adapter.albumView).notifyDataSetChanged();
    }
}
