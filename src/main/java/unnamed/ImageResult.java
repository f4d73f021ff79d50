/*
 * Carries the status and decoded bitmap of an image request; bitmap stays null until set.
 */
package unnamed;

import android.graphics.Bitmap;

/** An image fetched from the server. */
public class ImageResult {
   public StatusInfo status = new StatusInfo((org.json.JSONObject) null);
   public Bitmap bitmap;
}
