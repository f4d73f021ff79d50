/*
 * Closes the album picker without a selection: the activity finishes with result code 50000 and an
 * Intent that carries no extras.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3044419.view.WeShopAlbumView;

public final class AlbumCancelClickListener implements View.OnClickListener {

	private WeShopAlbumView view;
	
	public AlbumCancelClickListener(WeShopAlbumView weShopAlbumView) {
		this.view = weShopAlbumView;
	}

	@Override
	public final void onClick(View v) {
		Intent data = new Intent();
		WeShopAlbumView.getActivity(view).setResult(50000,
				data);
		WeShopAlbumView.getActivity(view).finish();

	}

}
