/*
 * Turns a just-captured camera photo into a selected photo. It reads the file at the view's camera
 * path, decodes it with a size-based sample factor, inserts the bitmap into MediaStore and asks
 * the media scanner to pick it up. It then puts the new id at the front of the selected list and
 * updates the counter and list adapter. Finally it reloads the album from its source and reapplies
 * the selection to the reloaded album. It runs on the view's UI handler after CameraResultListener
 * has shown the progress dialog.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import cn.ralrotra.client3044419.view.WeShopAlbumView;

import java.io.File;
import java.io.InputStream;

final class CapturedImageSaver implements Runnable {

	private CameraResultListener owner;

	CapturedImageSaver(CameraResultListener cameraResultListener) {
		this.owner = cameraResultListener;
	}

	@Override
	public final void run() {
		Uri captureBitmapUri = null;
		try {
			captureBitmapUri = Uri.fromFile(new File(
					WeShopAlbumView.getCameraPath(owner.view)));
		} catch (Exception e) {
			Toast.makeText(WeShopAlbumView.getActivity(owner.view),
					e.getMessage(), Toast.LENGTH_LONG).show();
			e.printStackTrace();
			captureBitmapUri = null;
		}
		if (captureBitmapUri != null) {
			try {
				ContentResolver resolver = WeShopAlbumView.getActivity(owner.view).getContentResolver();
				InputStream is = resolver.openInputStream(Uri
						.parse(captureBitmapUri.toString()));
				byte[] bytes = WeShopAlbumView.readBytes(owner.view, is, 3500000);

				BitmapFactory.Options bo = new BitmapFactory.Options();
				// Bigger files are decoded at a lower resolution: below 4 MiB (4194304 bytes) the
				// sample size is 1, below 8 MiB (8388608 bytes) it is 2, from 8 MiB on it is 3.
				if (bytes.length < 4194304) {
					bo.inSampleSize = 1;
				} else if (bytes.length < 8388608) {
					bo.inSampleSize = 2;
				} else {
					bo.inSampleSize = 3;
				}

				Bitmap selectedPhotoBmp = BitmapFactory.decodeByteArray(bytes,
						0, bytes.length, bo);
				Uri uriSelectedImage = Uri.parse(MediaStore.Images.Media
						.insertImage(WeShopAlbumView.getActivity(owner.view).getContentResolver(),
								selectedPhotoBmp, "", ""));

				// The path of the MediaStore URI is appended to the external storage directory to
				// form the file URI used for the scan broadcast and the id below.
				String picturePath = uriSelectedImage.getPath();

				uriSelectedImage = Uri.parse("file://"
						+ Environment.getExternalStorageDirectory()
						+ picturePath);

				// This broadcast makes the media scanner scan the new image, so it shows up in
				// galleries.
				WeShopAlbumView.getActivity(owner.view).sendBroadcast(
						new Intent(
								Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
								uriSelectedImage));

				// parseId reads the last path segment as a number, so if the built URI does not
				// end in a numeric segment the exception lands in the catch below.
				String photoId = ContentUris.parseId(uriSelectedImage) + "";
				// Freed once MediaStore has stored it, as nothing below reads the pixels again.
				selectedPhotoBmp.recycle();

				SelectedPhoto sp = new SelectedPhoto();
				sp.id = (photoId + "");
				sp.type = (1);
				sp.status = (0);

				WeShopAlbumView.getSelectedPhotos(owner.view).add(0, sp);
				// Count and label leave out the extra list entry, as in PhotoItemClickListener:
				// with 4 entries the text reads 3/9.
				WeShopAlbumView.setSelectedCount(owner.view,
						WeShopAlbumView.getSelectedPhotos(owner.view).size() - 1);
				WeShopAlbumView.getCountView(owner.view).setText(
						(WeShopAlbumView.getSelectedPhotos(owner.view).size() - 1)
								+ "/9");
				WeShopAlbumView.getSelectedPhotoAdapter(owner.view).notifyDataSetChanged();

				// The album is reloaded so the grid includes the new image, then refreshSelection
				// matches the reloaded album against the selected list.
				WeShopAlbumView.setAlbum(owner.view,
						WeShopAlbumView.loadAlbum(owner.view,
								WeShopAlbumView.getAlbumSource(owner.view)));

				WeShopAlbumView.refreshSelection(owner.view,
						WeShopAlbumView.getAlbum(owner.view),
						WeShopAlbumView.getSelectedPhotos(owner.view));
                WeShopAlbumView.getProgressDialog(owner.view).dismiss();
			} catch (Exception e) {
				// Any failure from opening the stream to reloading the album dismisses the dialog
				// and shows the exception message in a toast.
				WeShopAlbumView.getProgressDialog(owner.view).dismiss();
				Toast.makeText(WeShopAlbumView.getActivity(owner.view), e.getMessage(),
						Toast.LENGTH_LONG).show();
			}
		}
	}

}
