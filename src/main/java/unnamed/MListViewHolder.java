/*
 * Holder that caches a list row's child views so a recycled row skips findViewById; MListAdapter
 * fills it and reads it.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3044419.view.MListView;

public final class MListViewHolder
{
    ImageView thumbnail;
    TextView title;
    TextView date;
    TextView source;
    TextView count;
    ImageView badge;
    TextView tag;

    MListViewHolder(MListView listView)
    {
    }
}
