/*
 * Returns the chosen photos by putting the selected list into the result Intent under
 * "SelectedPics" and finishing the activity. It uses result code 50000, the same code the cancel
 * button uses.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3044419.view.WeShopAlbumView;

public final class AlbumDoneClickListener implements View.OnClickListener {

	private WeShopAlbumView view;
	
	public AlbumDoneClickListener(WeShopAlbumView weShopAlbumView) {
		this.view = weShopAlbumView;
	}

	@Override
	public final void onClick(View v) {
		Intent data = new Intent();
		data.putParcelableArrayListExtra("SelectedPics", 
				WeShopAlbumView.getSelectedPhotos(view));
		WeShopAlbumView.getActivity(view).setResult(50000,
				data);
		WeShopAlbumView.getActivity(view).finish();
	}

}
