/*
 * Binds each ListRow into a recycled or inflated one-line row and sends a tap to
 * DialogHelper.openAction with the row's action.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import cn.ralrotra.client3044419.BaseActivity;
import cn.ralrotra.client3044419.R;
import cn.ralrotra.client3044419.view.CListFullView;

/** Text rows of ListRows, "title：value"; a tap opens the row's action. */
public final class ListRowAdapter extends BaseListAdapter {
   public ListRowAdapter(CListFullView view, BaseActivity activity, AdapterConfig config, List items) {
      super(activity, config, items);
   }

   protected View createItemView(int position, View convertView, ViewGroup parent) {
      final ListRow item = (ListRow) items.get(position);
      // The text and the listener are always set again, so a reused row keeps nothing of its old
      // item. A MoreListRow shows the "more" label. An empty value shows only the title, and
      // otherwise a full-width colon joins them, e.g. "Size" and "L" give "Size：L".
      View row = convertView != null ? convertView : View.inflate(activity, R.layout.view_list_type6_item1, null);
      ((TextView) row.findViewById(R.id.list_t6_i1_text)).setText(item instanceof MoreListRow ? activity.getString(R.string.more)
            : item.value.equals("") ? item.title : item.title + "：" + item.value);
      row.setOnClickListener(new View.OnClickListener() {
         public void onClick(View v) {
            DialogHelper.openAction(activity, item.action, null);
         }
      });
      return row;
   }
}
