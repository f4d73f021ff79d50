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

/**
 * Adapter for MListView rows. Every entry in items must be a PersonalCenterItem.
 */
public final class MListAdapter extends BaseListAdapter
{
    final MListView listView;
    
    private LayoutInflater inflater;
    
    private BaseActivity activity;
    
    /**
     * Package-visible so MListViewUpdateTask can swap the list before notifyDataSetChanged.
     */
    List items;
    
    public MListAdapter(MListView listView, BaseActivity activity,
            AdapterConfig adapterConfig, List news)
    {
        super(activity, adapterConfig, news);
        this.listView = listView;
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        // The passed list is held by reference, so later changes to it show after
        // notifyDataSetChanged.
        this.items = news;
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
        // The id is the position, so ids do not follow an item if the list is reordered.
        return position;
    }

    
    @Override
    protected final View createItemView(int position, View convertView, ViewGroup parent)
    {
        PersonalCenterItem i = (PersonalCenterItem)this.items.get(position);
        
        MListViewHolder listItemView;
        // Child views are looked up once per inflated row. Recycled rows take their holder from
        // the tag.
        if (null == convertView)
        {
            listItemView = new MListViewHolder(this.listView);
            // With a null parent, the layout params of the row's root XML element are not applied.
            convertView = inflater.inflate(R.layout.personalcenter_item, null);
            
            listItemView.thumbnail = (ImageView)convertView.findViewById(R.id.pc_img);
            listItemView.title = (TextView)convertView.findViewById(R.id.pc_title);
            listItemView.date = (TextView)convertView.findViewById(R.id.pc_date);
            listItemView.source = (TextView)convertView.findViewById(R.id.pc_source);
            listItemView.count = (TextView)convertView.findViewById(R.id.pc_count);
            listItemView.badge = (ImageView)convertView.findViewById(R.id.pc_badge);
            listItemView.tag = (TextView)convertView.findViewById(R.id.pc_tag);
            convertView.setTag(listItemView);
        }
        else
        {
            listItemView = (MListViewHolder)convertView.getTag();
        }
        
        // Each item needs at least one image entry. An empty first entry hides the thumbnail.
        if (!((String)i.images.get(0)).equals(""))
        {
            // 0 is View.VISIBLE and 8 is View.GONE.
            listItemView.thumbnail.setVisibility(0);
            // The thumbnail is requested at 95dp square in pixels, for example 190 px at density
            // 2.0.
            int imgw = NetworkUtil.dipToPx(activity, 95f);
            activity.imageLoader.loadImage(activity,
                    ApiHelper.getImageUrl(activity, (String)i.images.get(0), imgw, imgw),
                    listItemView.thumbnail, activity.defaultImage, imgw, imgw, null, 0);
        }
        else
        {
            listItemView.thumbnail.setVisibility(8);
        }
        
        // The title must not be null. An empty title hides the field, and any other title is
        // rendered as HTML.
        if (!i.title.equals(""))
        {
            listItemView.title.setVisibility(0);
            listItemView.title.setText(Html.fromHtml(i.title));
        }
        else
        {
            listItemView.title.setVisibility(8);
        }
        
        if (i.source != null)
        {
            listItemView.source.setVisibility(0);
            listItemView.source.setText(i.source.getName());
        }
        else
        {
            listItemView.source.setVisibility(8);
        }
        
        // These fields are always hidden for this row type. They are set on every bind so recycled
        // rows stay consistent.
        listItemView.date.setVisibility(8);
        listItemView.count.setVisibility(8);
        listItemView.badge.setVisibility(8);
        listItemView.tag.setVisibility(8);
        
        // A new listener on every bind ties the click to this position's item.
        convertView.setOnClickListener(new MListItemClickListener(this, i));
        return convertView;
    }

}
