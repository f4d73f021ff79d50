/*
 * Holds a row's icon and label views so getView can rebind a recycled row without looking them up
 * again.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** A row of the image viewer's action list. */
final class ViewerActionHolder {
   ImageView icon;
   TextView label;

   ViewerActionHolder(ViewerActionAdapter adapter) {
   }
}
