package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import cn.ralrotra.client3044419.R;
import cn.ralrotra.client3044419.view.WeShopAlbumView;

import java.io.File;
import java.io.IOException;

/**
 * Opens the system camera with its output going to one fixed file, or shows the storage state when
 * external storage is unavailable.
 */
final class CameraClickListener implements View.OnClickListener {
    private PhotoGridAdapter outer;

    CameraClickListener(PhotoGridAdapter paramPhotoGridAdapter) {
        this.outer = paramPhotoGridAdapter;
    }

    public final void onClick(View paramView) {
        // The selected list holds one entry more than the strip and counter show (see
        // SelectedPhotoAdapter.getCount), so below 10 here means fewer than the 9 in the counter.
        if (WeShopAlbumView.getSelectedPhotos(this.outer.view).size() < 10) {
            String str1 = Environment.getExternalStorageState();
            // "mounted" is the value of Environment.MEDIA_MOUNTED; any other state is appended raw
            // to the error message.
            if (str1.equals("mounted")) {
                // The path is the same on every tap, so each capture overwrites the previous
                // camera.jpg.
                String str2 = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separatorChar + "Android/data/" + WeShopAlbumView.getActivity(this.outer.view).getPackageName() + "/files/camera.jpg";
                WeShopAlbumView.setCameraPath(this.outer.view, str2);
                File localFile = new File(WeShopAlbumView.getCameraPath(this.outer.view));
                try {
                    // Parent folders come first so createNewFile can succeed; if it fails, the
                    // error is only logged and the camera still starts.
                    if (!localFile.exists()) {
                        localFile.getParentFile().mkdirs();
                        localFile.createNewFile();
                    }
                } catch (IOException localIOException) {
                    ApiHelper.logError("ZhuiDebug", "Could not create file.", localIOException);
                }
                ApiHelper.logDebug("ZhuiDebug", WeShopAlbumView.getCameraPath(this.outer.view));
                Uri localUri = Uri.fromFile(localFile);
                Intent localIntent = new Intent("android.media.action.IMAGE_CAPTURE");
                // "output" is the MediaStore.EXTRA_OUTPUT key; the full image goes to this file,
                // and the result returns with request code 50001.
                localIntent.putExtra("output", localUri);
                WeShopAlbumView.getActivity(this.outer.view).startActivityForResult(localIntent, 50001);
            } else {
                AlertDialog localAlertDialog = new AlertDialog.Builder(WeShopAlbumView.getActivity(this.outer.view)).setMessage(WeShopAlbumView.getActivity(this.outer.view).getString(R.string.sdcard_error) + str1).setCancelable(true).create();
                localAlertDialog.show();
            }
        } else {
            WeShopAlbumView.getLimitHint(this.outer.view).startAnimation(WeShopAlbumView.getLimitAnimation(this.outer.view));
        }
    }
}
