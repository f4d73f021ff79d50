/*
 * Downloads a page's background image off the main thread and, back on it, sets it as the given
 * layout's background.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.view.ViewGroup;

import cn.ralrotra.client3044419.BaseActivity;

/** Fetches a page's background image and sets it as the layout's background. */
public final class BackgroundImageTask extends AsyncTask<Object, Object, Bitmap> {
   private final BaseActivity activity;
   private final ViewGroup layout;
   private final String image;

   public BackgroundImageTask(BaseActivity activity, ViewGroup layout, String image) {
      this.activity = activity;
      this.layout = layout;
      this.image = image;
   }

   @Override
   protected Bitmap doInBackground(Object... params) {
      try {
         // Asks for the screen's width and height 0; a full URL in image is fetched as it is.
         return HttpClient.downloadBitmap(activity, ApiHelper.getImageUrl(activity, image, activity.screenWidth, 0));
      } catch (Exception e) {
         // Failures are logged and become null, so nothing is thrown to the task.
         ApiHelper.logError("BackgroundImageTask", image, e);
         return null;
      }
   }

   @Override
   protected void onPostExecute(Bitmap bitmap) {
      // Without a bitmap, the layout keeps its old background.
      if (bitmap != null) {
         layout.setBackground(new BitmapDrawable(activity.getResources(), bitmap));
      }
   }
}
