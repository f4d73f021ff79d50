/*
 * Adapter for OptionListActivity's menu list: each OptionItem becomes a row showing its label and
 * an icon looked up by name from its position. The row also gets a click listener chosen by its
 * action type and a touch listener that knows the position. Rows are recycled through an
 * OptionViewHolder kept in the view tag.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3044419.OptionListActivity;
import cn.ralrotra.client3044419.R;

import java.util.ArrayList;

public final class OptionListAdapter extends BaseAdapter
{
  ArrayList items = new ArrayList();

  private LayoutInflater inflater;
  final OptionListActivity activity;

  public OptionListAdapter(OptionListActivity activity, Context context, ArrayList items)
  {
	  this.activity = activity;
    this.items = items;
    this.inflater = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
  }

  public final int getCount()
  {
    return this.items.size();
  }

  public final Object getItem(int position)
  {
    return this.items.get(position);
  }

  public final long getItemId(int position)
  {
    // The row id is the item's actionType rather than its position.
    return ((OptionItem)this.items.get(position)).actionType;
  }

  public final View getView(int position, View view, ViewGroup parent)
  {
    OptionItem item = (OptionItem)this.items.get(position);
    // A null element gets no binding, and the incoming view, possibly null, is returned as it is.
    if (item != null)
    {
      OptionViewHolder holder;
      if ((view == null) || (view.getTag() == null))
      {
        holder = new OptionViewHolder(this);
        view = this.inflater.inflate(R.layout.option_item, null);
        holder.label = ((TextView)view.findViewById(R.id.option_label));
        holder.icon = ((ImageView)view.findViewById(R.id.option_icon));
        view.setTag(holder);
      }
      else
      {
        holder = (OptionViewHolder)view.getTag();
      }
      holder.label.setText(item.label);
      // With accountHidden set, positions 1 to 5 take the icon one number higher, so position 2
      // loads icon_menu3. Position 0 keeps icon_menu0, and positions above 5 keep whatever icon a
      // recycled row already had.
      if (activity.accountHidden)
        switch (position)
        {
        default:
          break;
        case 0:
          holder.icon.setImageResource(ResourceUtil.getDrawableId(activity, "icon_menu" + position));
          break;
        case 1:
        case 2:
        case 3:
        case 4:
        case 5:
          holder.icon.setImageResource(ResourceUtil.getDrawableId(activity, "icon_menu" + (position + 1)));
        }
        else {
          holder.icon.setImageResource(ResourceUtil.getDrawableId(activity, "icon_menu" + position));
      }
      // Action types 1 to 4 each get their own listener; any other type leaves the listener a
      // recycled view already had.
      switch (item.actionType)
      {
      case 4:
        view.setOnClickListener(new LogoutOptionListener(this));
        break;
      case 3:
        view.setOnClickListener(new UpdateClickListener(this));
        break;
      case 2:
        view.setOnClickListener(new AccountOptionListener(this));
        break;
      case 1:
        view.setOnClickListener(new SettingsClickListener(this));
        break;
      }
      view.setOnTouchListener(new OptionTouchListener(this, position));
      activity.listView.setBackgroundResource(R.drawable.option_list_background);
    }
    return view;
  }
}
