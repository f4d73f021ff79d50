/*
 * Converts drawables to bitmaps and makes lower-colour copies of bitmaps.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public class AppUtil {
   /** The drawable as a bitmap of its own size (1x1 for one with none). */
   public static Bitmap toBitmap(Drawable drawable) {
      // A BitmapDrawable hands back its own bitmap without drawing anything.
      if (drawable instanceof BitmapDrawable) {
         return ((BitmapDrawable) drawable).getBitmap();
      }
      // Drawables without a size report -1, so each side is kept to at least 1 pixel.
      Bitmap bitmap = Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()), Math.max(1, drawable.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
      drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
      drawable.draw(new Canvas(bitmap));
      return bitmap;
   }

   /** A copy of bitmap in 16-bit colour (half the memory), for placeholders kept while images load. */
   public static Bitmap compress(Bitmap bitmap) {
      // The copy is immutable, and the source bitmap is left as it is.
      return bitmap.copy(Bitmap.Config.RGB_565, false);
   }
}
