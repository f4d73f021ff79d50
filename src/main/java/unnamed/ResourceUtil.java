/*
 * Looks up resources by name at run time in the calling app's own package.
 */
package unnamed;

import android.content.Context;

public final class ResourceUtil {
   /** The id of the app's drawable of that name, or 0. */
   public static int getDrawableId(Context context, String name) {
      return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
   }
}
