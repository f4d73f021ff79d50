/*
 * Shares a picture from the image viewer. doInBackground downloads the source, writes it into
 * PictureProvider's folder under a name built from the source's hash, and returns a content uri
 * for that file. onPostExecute then offers a chooser of send targets, or toasts a load error when
 * any step failed.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;

import cn.ralrotra.client3044419.ImageViewerActivity;
import cn.ralrotra.client3044419.PictureProvider;
import cn.ralrotra.client3044419.R;

/** Shares the viewer's picture: fetches it into the app's shared pictures (PictureProvider) and offers the apps that send pictures. */
public final class PictureShareTask extends AsyncTask<Object, Object, Uri> {
   private final ImageViewerActivity activity;
   private final String source;

   public PictureShareTask(ImageViewerActivity activity, String source) {
      this.activity = activity;
      this.source = source;
   }

   @Override
   protected Uri doInBackground(Object... params) {
      try {
         String name = NetworkUtil.hash(source) + ".png";
         FileOutputStream out = new FileOutputStream(new File(PictureProvider.folder(activity), name));
         out.write(HttpClient.fetch(source));
         out.close();
         return Uri.parse("content://" + PictureProvider.AUTHORITY + "/" + name);
      } catch (Exception e) {
         ApiHelper.logError("ImageLoadTask", source, e);
         return null;
      }
   }

   @Override
   protected void onPostExecute(Uri picture) {
      // Null means the fetch, the file write or the uri step threw, and the exception was already
      // logged in doInBackground.
      if (picture == null) {
         Toast.makeText(activity, R.string.load_error, Toast.LENGTH_LONG).show();
         return;
      }
      Intent send = new Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, picture)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
      activity.startActivity(Intent.createChooser(send, activity.getString(R.string.menu_share)));
   }
}
