/*
 * Backs the image viewer's action list: each item is a RequestParams whose actionType picks the
 * row's icon, label and click listener. Rows are recycled through a ViewerActionHolder kept in the
 * view's tag, and the listeners get this adapter and reach the viewer through its activity field.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3044419.ImageViewerActivity;
import cn.ralrotra.client3044419.R;

import java.util.ArrayList;

/**
 * Adapter for the viewer's action items. Action types 100 and 105 get an icon, a label and a click
 * handler.
 */
public final class ViewerActionAdapter
        extends BaseAdapter {
    Context context;
    /**
     * A raw list; getView casts each element to RequestParams, so any other element type fails
     * with a ClassCastException when its row is drawn.
     */
    private ArrayList items;
    private LayoutInflater inflater;
    /**
     * Supplies the icons and strings in getView and is read by the click listeners to reach the
     * viewer.
     */
    final ImageViewerActivity activity;

    public ViewerActionAdapter(ImageViewerActivity activity, Context context, ArrayList items) {
        this.activity = activity;
        this.context = context;
        this.items = items;
        this.inflater = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
    }

    @Override
    public final int getCount() {
        // The list is kept, not copied, so changes the caller makes to it change the count too.
        return this.items.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // The position doubles as the ID, so IDs do not stay with items if the list changes.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        ViewerActionHolder holder;
        // A recycled view is reused only if it carries a ViewerActionHolder tag; otherwise a fresh
        // row is inflated.
        if ((row == null) || (row.getTag() == null) || (!(row.getTag() instanceof ViewerActionHolder))) {
            holder = new ViewerActionHolder(this);
            // Inflated without a parent, and the returned view becomes the row.
            row = this.inflater.inflate(R.layout.view_menu_action, null);
            holder.icon = ((ImageView) row.findViewById(R.id.menu_action_image));
            holder.label = ((TextView) row.findViewById(R.id.menu_action_text));
            row.setTag(holder);
        } else {
            holder = (ViewerActionHolder) row.getTag();
        }
        RequestParams action = (RequestParams) this.items.get(position);
        // Any other action type keeps whatever the holder already shows and sets no listener.
        switch (action.actionType) {
            default:
                break;
            case 100:
                holder.icon.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.action_icon_main));
                holder.label.setText(this.activity.getResources().getString(R.string.menu_main));
                // A new listener is made on every bind and replaces the one a recycled row
                // carried.
                row.setOnClickListener(new HomeClickListener(this));
                break;
            // Type 105 shares the viewer's current picture.
            case 105:
                holder.icon.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.action_icon_share));
                holder.label.setText(this.activity.getResources().getString(R.string.menu_share));
                row.setOnClickListener(new ViewerShareClickListener(this));
        }
        return row;
    }
}
