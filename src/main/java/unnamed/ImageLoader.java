/*
 * Each call shows the placeholder, tags the view with the URL and serves a cached bitmap at once.
 * On a miss it starts a new thread that reads a media-store photo or a network image, caches it
 * and posts it to the UI thread. The view's tag decides whether a finished load may still replace
 * the picture.
 */
package unnamed;

import android.app.Activity;
import android.content.ContentUris;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;
import android.widget.ImageView;

import java.util.HashMap;

/** Loads remote images into ImageViews in the background, keeping those it has loaded. */
public class ImageLoader {
   /**
    * Guarded by its own lock, because background threads add to it while the UI thread reads it.
    */
   private final HashMap<String, Bitmap> cache = new HashMap<String, Bitmap>();

   /**
    * Shows placeholder, then the image at url; width and height are the wished size (0 for any).
    * With flags 5, url is the id of a photo in the device's media store.
    */
   public void loadImage(final Activity activity, final String url, final ImageView view, Bitmap placeholder, int width, int height, Object listener, final int flags) {
      if (placeholder != null) {
         view.setImageBitmap(placeholder);
      }
      if (url == null || url.length() == 0) {
         return;
      }
      // The tag records the latest URL this view wants, so a reused view shows only the image of
      // its latest request.
      view.setTag(url);
      Bitmap cached;
      synchronized (cache) {
         cached = cache.get(url);
      }
      if (cached != null) {
         view.setImageBitmap(cached);
         return;
      }
      // Each miss starts its own thread, so two requests for one URL made before either finishes
      // both download it.
      new Thread(new Runnable() {
         public void run() {
            try {
               final Bitmap bitmap = flags == 5 ? BitmapFactory.decodeStream(activity.getContentResolver().openInputStream(
                     ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, Long.parseLong(url)))) : HttpClient.downloadBitmap(activity, url);
               if (bitmap == null) {
                  // An image that fails to decode leaves the placeholder and caches nothing, so a
                  // later call tries again.
                  return;
               }
               synchronized (cache) {
                  cache.put(url, bitmap);
               }
               activity.runOnUiThread(new Runnable() {
                  public void run() {
                     // Skips the update when the view has since been tagged with another URL, e.g.
                     // a recycled list row.
                     if (url.equals(view.getTag())) {
                        view.setImageBitmap(bitmap);
                     }
                  }
               });
            } catch (Exception e) {
               ApiHelper.logError("ImageLoader", url, e);
            }
         }
      }).start();
   }

   public void loadImage(Activity activity, String url, ImageView view, int width, int height, String key, int flags) {
      loadImage(activity, url, view, null, width, height, null, flags);
   }
}
