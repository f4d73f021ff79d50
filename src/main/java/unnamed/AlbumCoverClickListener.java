/*
 * Switches the album screen back to the album list. It empties the activity's content layout and
 * adds a full-size WeShopAlbumCoverView set up with the activity and the same selected-photos
 * list. It then sets the page title to the albums label.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import cn.ralrotra.client3044419.R;
import cn.ralrotra.client3044419.view.WeShopAlbumCoverView;
import cn.ralrotra.client3044419.view.WeShopAlbumView;

public final class AlbumCoverClickListener implements View.OnClickListener {

	private WeShopAlbumView view;
	
	public AlbumCoverClickListener(WeShopAlbumView weShopAlbumView) {
		this.view = weShopAlbumView;
	}

	@Override
	public final void onClick(View v) {
		// Clearing first leaves the new cover view as the only child of the content layout.
		WeShopAlbumView.getActivity(view).contentLayout.removeAllViews();
		LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT);
		WeShopAlbumCoverView albumview = new WeShopAlbumCoverView(
				WeShopAlbumView.getActivity(view));
		albumview.setLayoutParams(p);
		albumview.setup(
				WeShopAlbumView.getActivity(view),
				WeShopAlbumView.getSelectedPhotos(view));
		WeShopAlbumView.getActivity(view).contentLayout.addView(albumview);
		
		WeShopAlbumView.getActivity(view).setTitleText(
				WeShopAlbumView.getActivity(view).getString(
						R.string.label_albums));

	}

}
