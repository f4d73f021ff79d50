/*
 * List adapter for personal center items. Each row shows a thumbnail, title and source, hides its
 * date, count, badge and tag views, and opens the item's action when clicked. Rows are recycled
 * through an MListViewHolder kept in the view's tag. MListViewUpdateTask can swap the items list
 * before calling notifyDataSetChanged.
 */
package unnamed;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3044419.BaseActivity;
import cn.ralrotra.client3044419.R;
import cn.ralrotra.client3044419.view.MListView;

import java.util.List;

public final class MListAdapter extends BaseListAdapter
{
    final MListView listView;
    
    private LayoutInflater inflater;
    
    private BaseActivity activity;
    
    /**
     * Package-private so that the update task can replace the backing list; each element must be a
     * PersonalCenterItem, or createItemView throws ClassCastException.
     */
    List items;
    
    public MListAdapter(MListView listView, BaseActivity activity,
            AdapterConfig adapterConfig, List items)
    {
        super(activity, adapterConfig, items);
        this.listView = listView;
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.items = items;
    }

    @Override
    public final int getCount()
    {
        return this.items.size();
    }

    @Override
    public final Object getItem(int position)
    {
        return this.items.get(position);
    }

    @Override
    public final long getItemId(int position)
    {
        // Positions double as ids, so ids don't stay stable when the data changes.
        return position;
    }

    
    @Override
    protected final View createItemView(int position, View convertView, ViewGroup parent)
    {
        PersonalCenterItem item = (PersonalCenterItem)this.items.get(position);
        
        MListViewHolder holder;
        // A new row inflates the layout and caches its child views in a holder. A recycled row
        // reuses the holder from its tag, so each branch below must set visibility both ways.
        if (null == convertView)
        {
            holder = new MListViewHolder(this.listView);
            convertView = inflater.inflate(R.layout.personalcenter_item, null);
            
            holder.thumbnail = (ImageView)convertView.findViewById(R.id.pc_img);
            holder.title = (TextView)convertView.findViewById(R.id.pc_title);
            holder.date = (TextView)convertView.findViewById(R.id.pc_date);
            holder.source = (TextView)convertView.findViewById(R.id.pc_source);
            holder.count = (TextView)convertView.findViewById(R.id.pc_count);
            holder.badge = (ImageView)convertView.findViewById(R.id.pc_badge);
            holder.tag = (TextView)convertView.findViewById(R.id.pc_tag);
            convertView.setTag(holder);
        }
        else
        {
            holder = (MListViewHolder)convertView.getTag();
        }
        
        // An empty first image string hides the thumbnail; images must hold at least one entry, or
        // get(0) throws.
        if (!item.images.get(0).equals(""))
        {
            holder.thumbnail.setVisibility(View.VISIBLE);
            // The thumbnail is requested as a 95dp square in pixels, for example 285px on a 3x
            // density screen.
            int size = NetworkUtil.dipToPx(activity, 95f);
            activity.imageLoader.loadImage(activity,
                    ApiHelper.getImageUrl(activity, item.images.get(0), size, size),
                    holder.thumbnail, activity.defaultImage, size, size, null, 0);
        }
        else
        {
            holder.thumbnail.setVisibility(View.GONE);
        }
        
        if (!item.title.equals(""))
        {
            holder.title.setVisibility(View.VISIBLE);
            holder.title.setText(Html.fromHtml(item.title));
        }
        else
        {
            holder.title.setVisibility(View.GONE);
        }
        
        if (item.source != null)
        {
            holder.source.setVisibility(View.VISIBLE);
            holder.source.setText(item.source.getName());
        }
        else
        {
            holder.source.setVisibility(View.GONE);
        }
        
        holder.date.setVisibility(View.GONE);
        holder.count.setVisibility(View.GONE);
        holder.badge.setVisibility(View.GONE);
        holder.tag.setVisibility(View.GONE);
        
        // A new listener on each bind ties the click to the current item, not to whatever the
        // recycled row showed before.
        convertView.setOnClickListener(new MListItemClickListener(this, item));
        return convertView;
    }

}
