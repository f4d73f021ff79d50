package unnamed;

import android.graphics.Bitmap;

/** An image fetched from the server. */
public class ImageResult {
   public AddressEditResult status = new AddressEditResult((org.json.JSONObject) null);
   public Bitmap bitmap;
}
