/*
 * Serves rows from items for any list and leaves only the row views to subclasses; activity and
 * config are kept for them to use.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

import cn.ralrotra.client3044419.BaseActivity;

/** An adapter over a list whose rows the subclass builds in createItemView. */
public abstract class BaseListAdapter extends BaseAdapter {
   protected BaseActivity activity;
   protected AdapterConfig config;
   /**
    * A raw List, so subclasses cast rows themselves.
    */
   protected List items;

   public BaseListAdapter(BaseActivity activity, AdapterConfig config, List items) {
      this.activity = activity;
      this.config = config;
      this.items = items;
   }

   @Override
   public int getCount() {
      return items.size();
   }

   @Override
   public Object getItem(int position) {
      return items.get(position);
   }

   @Override
   public long getItemId(int position) {
      // Ids are positions, so an item's id changes when the items before it change.
      return position;
   }

   @Override
   public View getView(int position, View convertView, ViewGroup parent) {
      // Every row comes from the subclass; it decides whether to reuse convertView.
      return createItemView(position, convertView, parent);
   }

   protected abstract View createItemView(int position, View convertView, ViewGroup parent);
}
