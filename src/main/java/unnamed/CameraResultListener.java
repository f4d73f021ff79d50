/*
 * Handles the camera's activity result. Only RESULT_OK for request code 50001 shows the progress
 * dialog and posts a CapturedImageSaver to the view's UI handler, which saves the photo later.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import cn.ralrotra.client3044419.view.WeShopAlbumView;

public final class CameraResultListener
		implements ActivityResultListener {

	final WeShopAlbumView view;

	public CameraResultListener(WeShopAlbumView weShopAlbumView) {
		
		this.view = weShopAlbumView;
	}

	@Override
	public final void onActivityResult(int requestCode,
			int resultCode, Intent data) {
		if ((resultCode == Activity.RESULT_OK)
				&& (requestCode == 50001)) {
            WeShopAlbumView.getProgressDialog(view).show();
            WeShopAlbumView.getUiHandler(view).post(
					new CapturedImageSaver(this));
		}

	}

}
