/*
 * Adds nothing to SimpleAdapter: each map in data is one row, and from[i] names the key whose text
 * fills the view with id to[i].
 */
package unnamed;

import android.content.Context;
import android.widget.SimpleAdapter;

import java.util.ArrayList;
import java.util.HashMap;

/** Rows of plain text, one key of each map shown in one view of the row layout. */
public final class TextListAdapter extends SimpleAdapter {
   public TextListAdapter(Context context, ArrayList<HashMap<String, String>> data, int layout, String[] from, int[] to) {
      super(context, data, layout, from, to);
   }
}
