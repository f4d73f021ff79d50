/*
 * View holder that keeps a menu row's icon and label; the adapter argument is not kept.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class MenuItemHolder {
   ImageView icon;
   TextView label;

   MenuItemHolder(MenuItemAdapter adapter) {
   }
}
