/*
 * Caches an option row's label and icon views; the adapter argument is not kept.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class OptionViewHolder {
   TextView label;
   ImageView icon;

   OptionViewHolder(OptionListAdapter adapter) {
   }
}
