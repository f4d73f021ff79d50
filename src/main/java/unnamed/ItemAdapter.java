package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3044419.ImageViewerActivity;

import java.util.ArrayList;

/**
 * Adapter for the viewer's action items. Action types 100 and 105 get an icon, a label and a click
 * handler.
 */
public final class ItemAdapter
        extends BaseAdapter {
    Context context;
    private ArrayList items;
    private LayoutInflater inflater;
    final ImageViewerActivity activity;

    public ItemAdapter(ImageViewerActivity paramImageViewerActivity, Context paramContext, ArrayList paramArrayList) {
        this.activity = paramImageViewerActivity;
        this.context = paramContext;
        this.items = paramArrayList;
        this.inflater = ((LayoutInflater) paramContext.getSystemService("layout_inflater"));
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int paramInt) {
        return this.items.get(paramInt);
    }

    @Override
    public final long getItemId(int paramInt) {
        // The position doubles as the ID, so IDs do not stay with items if the list changes.
        return paramInt;
    }

    @Override
    public final View getView(int paramInt, View convertView, ViewGroup parent) {
        View localObject = convertView;
        ItemViewHolder localItemViewHolder;
        // A recycled view is reused only if it carries an ItemViewHolder tag; otherwise a fresh
        // row is inflated.
        if ((localObject == null) || (((View) localObject).getTag() == null) || (!(((View) localObject).getTag() instanceof ItemViewHolder))) {
            localItemViewHolder = new ItemViewHolder(this);
            // Inflated without a parent, and the returned view becomes the row.
            localObject = this.inflater.inflate(2130903111, null);
            localItemViewHolder.icon = ((ImageView) ((View) localObject).findViewById(2131362091));
            localItemViewHolder.label = ((TextView) ((View) localObject).findViewById(2131361826));
            ((View) localObject).setTag(localItemViewHolder);
        } else {
            localItemViewHolder = (ItemViewHolder) ((View) localObject).getTag();
        }
        RequestParams localRequestParams = (RequestParams) this.items.get(paramInt);
        // Any other action type keeps whatever the holder already shows and sets no listener.
        switch (localRequestParams.actionType) {
            default:
                break;
            case 100:
                localItemViewHolder.icon.setBackgroundDrawable(this.activity.getResources().getDrawable(2130837617));
                localItemViewHolder.label.setText(this.activity.getResources().getString(2131165266));
                ((View) localObject).setOnClickListener(new HomeClickListener(this));
                break;
            // Type 105 runs the image load for the viewer's current source.
            case 105:
                localItemViewHolder.icon.setBackgroundDrawable(this.activity.getResources().getDrawable(2130837625));
                localItemViewHolder.label.setText(this.activity.getResources().getString(2131165342));
                ((View) localObject).setOnClickListener(new ExecuteClickListener(this));
        }
        return localObject;
    }
}
