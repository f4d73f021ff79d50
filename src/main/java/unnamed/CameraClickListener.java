package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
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
    private PhotoGridAdapter adapter;

    CameraClickListener(PhotoGridAdapter adapter) {
        this.adapter = adapter;
    }

    public final void onClick(View v) {
        // The selected list holds one entry more than the strip and counter show (see
        // SelectedPhotoAdapter.getCount), so below 10 here means fewer than the 9 in the counter.
        if (WeShopAlbumView.getSelectedPhotos(this.adapter.view).size() < 10) {
            String state = Environment.getExternalStorageState();
            // Any state but mounted is appended raw to the error message.
            if (state.equals(Environment.MEDIA_MOUNTED)) {
                // The path is the same on every tap, so each capture overwrites the previous
                // camera.jpg.
                String path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separatorChar + "Android/data/" + WeShopAlbumView.getActivity(this.adapter.view).getPackageName() + "/files/camera.jpg";
                WeShopAlbumView.setCameraPath(this.adapter.view, path);
                File file = new File(WeShopAlbumView.getCameraPath(this.adapter.view));
                try {
                    // Parent folders come first so createNewFile can succeed; if it fails, the
                    // error is only logged and the camera still starts.
                    if (!file.exists()) {
                        file.getParentFile().mkdirs();
                        file.createNewFile();
                    }
                } catch (IOException e) {
                    ApiHelper.logError("ZhuiDebug", "Could not create file.", e);
                }
                ApiHelper.logDebug("ZhuiDebug", WeShopAlbumView.getCameraPath(this.adapter.view));
                Uri uri = Uri.fromFile(file);
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The full image goes to this file, and the result returns with request code
                // 50001.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                WeShopAlbumView.getActivity(this.adapter.view).startActivityForResult(intent, 50001);
            } else {
                AlertDialog dialog = new AlertDialog.Builder(WeShopAlbumView.getActivity(this.adapter.view)).setMessage(WeShopAlbumView.getActivity(this.adapter.view).getString(R.string.sdcard_error) + state).setCancelable(true).create();
                dialog.show();
            }
        } else {
            WeShopAlbumView.getLimitHint(this.adapter.view).startAnimation(WeShopAlbumView.getLimitAnimation(this.adapter.view));
        }
    }
}
