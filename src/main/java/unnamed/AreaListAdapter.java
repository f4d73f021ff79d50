/*
 * Turns a list of AreaItem objects into rows of the around_area_item layout, each showing the
 * area's name. The adapter keeps the list passed to its constructor rather than a copy, so rows
 * show whatever that list holds when the list view next asks for them. getView reuses a recycled
 * row only when its tag is already an AreaItemViewHolder.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.ralrotra.client3044419.BaseActivity;
import cn.ralrotra.client3044419.R;
import cn.ralrotra.client3044419.view.WeShopAroundView;

import java.util.ArrayList;

public final class AreaListAdapter extends BaseAdapter
{
  private ArrayList areas = new ArrayList();

  private LayoutInflater inflater = null;
  private WeShopAroundView view;

  @Override
  public final Object getItem(int position)
  {
    return this.areas.get(position);
  }

  public AreaListAdapter(WeShopAroundView aroundView, BaseActivity baseActivity, ArrayList items)
  {
    this.view = aroundView;
    this.areas = items;
    this.inflater = ((LayoutInflater)baseActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
  }

  @Override
  public final int getCount()
  {
    return this.areas.size();
  }

  @Override
  public final long getItemId(int position)
  {
    return position;
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent)
  {
    View view = convertView;
    AreaItemViewHolder holder = null;

    // A new row is inflated and its holder is stored as the tag, so later calls for this row can
    // skip findViewById.
    if (view == null) {
      view = this.inflater.inflate(R.layout.around_area_item, null);
      holder = new AreaItemViewHolder(this.view);
      holder.nameView = ((TextView)view.findViewById(R.id.around_area_name));
      view.setTag(holder);
    } else if ((view.getTag() == null) || (!(view.getTag() instanceof AreaItemViewHolder))) {
      holder = new AreaItemViewHolder(this.view);
      view = this.inflater.inflate(R.layout.around_area_item, null);
      holder.nameView = ((TextView)view.findViewById(R.id.around_area_name));
      view.setTag(holder);
    } else {
      holder = (AreaItemViewHolder)view.getTag();
    }

    AreaItem area = (AreaItem)this.areas.get(position);

    // A null entry leaves the text unchanged, so a recycled row still shows the previous area's
    // name.
    if (area != null) {
      holder.nameView.setText(area.name);
    }

    return view;
  }
}
