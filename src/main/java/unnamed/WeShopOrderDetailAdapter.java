/*
 * Feeds an order's item list to a list view. Items with a product are drawn with the order_item
 * layout and items without one with the order_summary layout. Each product row shows the item's
 * image, remark, name, spec, price and quantity, plus up to two action buttons taken from the
 * item's action list. Clicks on the buttons and on the row go to listener classes that receive
 * this adapter and the item. Summary rows show the order's summaryInfo and totalInfo rather than
 * the item's own fields. The constructor does not keep its page argument.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3044419.BaseActivity;
import cn.ralrotra.client3044419.R;
import cn.ralrotra.client3044419.view.WeShopOrderDetailPage;

public final class WeShopOrderDetailAdapter extends BaseAdapter
{
  private LayoutInflater inflater;
  BaseActivity activity;
  private OrderDetailData orderDetail;
  
  public WeShopOrderDetailAdapter(WeShopOrderDetailPage page, BaseActivity activity, OrderDetailData orderDetail)
  {
    this.activity = activity;
    this.inflater = ((LayoutInflater)this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
    this.orderDetail = orderDetail;
  }
  
  /**
   * The count comes straight from orderDetail.items, so summary items take list positions like
   * product items do.
   */
  public final int getCount()
  {
    return this.orderDetail.items.size();
  }
  
  public final Object getItem(int position)
  {
    return this.orderDetail.items.get(position);
  }
  
  public final long getItemId(int position)
  {
    return position;
  }
  
  public final View getView(int position, View row, ViewGroup parent)
  {
    OrderItem item = this.orderDetail.items.get(position);
    // A null item binds nothing and returns the row exactly as passed in, which may itself be
    // null.
    if (item != null)
    {
      // items without a product are the order summary row
      if (item.product != null)
      {
        OrderItemViewHolder holder;
        // A passed row is reused only when it carries a tag. Otherwise a fresh layout is inflated
        // and the holder's views are looked up by id.
        if ((row != null) && (row.getTag() != null))
        {
          holder = (OrderItemViewHolder)row.getTag();
        }
        else
        {
          holder = new OrderItemViewHolder(this);
          row = this.inflater.inflate(R.layout.order_item, null);
          holder.imageView = ((ImageView)row.findViewById(R.id.order_image));
          holder.remarkText = ((TextView)row.findViewById(R.id.order_remark));
          holder.nameText = ((TextView)row.findViewById(R.id.order_name));
          holder.specText = ((TextView)row.findViewById(R.id.order_spec));
          holder.priceText = ((TextView)row.findViewById(R.id.detail_text));
          holder.quantityText = ((TextView)row.findViewById(R.id.order_quantity));
          holder.firstButton = ((TextView)row.findViewById(R.id.order_button_1));
          holder.secondButton = ((TextView)row.findViewById(R.id.order_button_2));
        }
        this.activity.imageLoader.loadImage(this.activity, ApiHelper.getImageUrl(this.activity, item.imagePath, 0), holder.imageView, 0, 0, null, 0);
        // An empty or null remark collapses the remark line instead of leaving a blank gap.
        if ((item.remark != null) && (!item.remark.equals("")))
        {
          holder.remarkText.setVisibility(View.VISIBLE);
          holder.remarkText.setText(item.remark);
        }
        else
        {
          holder.remarkText.setVisibility(View.GONE);
        }
        holder.nameText.setText(item.name);
        holder.specText.setText(item.spec);
        holder.priceText.setText(item.price.format());
        // The quantity is appended directly to the order_quantity label text; for example, a
        // quantity of 2 appears right after the label with no separator added here.
        holder.quantityText.setText(this.activity.getString(R.string.order_quantity) + item.quantity);
        // A null action list hides both buttons. Otherwise a button is shown only when the list
        // has a non-null entry at its index, so a one-action list shows the first button and hides
        // the second.
        if (item.actions != null)
        {
          if ((item.actions.size() > 0) && (item.actions.get(0) != null))
          {
            holder.firstButton.setVisibility(View.VISIBLE);
            holder.firstButton.setText(item.actions.get(0).title);
            // Logistics actions and action type 245 get the alternate background and colour resource.
            // Every other type gets the default background with white text.
            if ((item.actions.get(0).actionId != ActionCodes.LOGISTICS) && (item.actions.get(0).actionId != 245))
            {
              holder.firstButton.setBackgroundResource(R.drawable.order_button);
              holder.firstButton.setTextColor(Color.WHITE);
            }
            else
            {
              holder.firstButton.setBackgroundResource(R.drawable.order_button_alt);
              holder.firstButton.setTextColor(this.activity.getResources().getColor(R.color.order_button_alt_text));
            }
            // Listeners are created on every bind so that a reused row acts on the item it now
            // shows, not the item it was first built for.
            holder.firstButton.setOnClickListener(new OrderFirstButtonListener(this, item));
          }
          else
          {
            holder.firstButton.setVisibility(View.GONE);
          }
          if ((item.actions.size() > 1) && (item.actions.get(1) != null))
          {
            holder.secondButton.setVisibility(View.VISIBLE);
            holder.secondButton.setText(item.actions.get(1).title);
            if ((item.actions.get(1).actionId != ActionCodes.LOGISTICS) && (item.actions.get(1).actionId != 245))
            {
              holder.secondButton.setBackgroundResource(R.drawable.order_button);
              holder.secondButton.setTextColor(Color.WHITE);
            }
            else
            {
              holder.secondButton.setBackgroundResource(R.drawable.order_button_alt);
              holder.secondButton.setTextColor(this.activity.getResources().getColor(R.color.order_button_alt_text));
            }
            holder.secondButton.setOnClickListener(new OrderSecondButtonListener(this, item));
          }
          else
          {
            holder.secondButton.setVisibility(View.GONE);
          }
        }
        else
        {
          holder.firstButton.setVisibility(View.GONE);
          holder.secondButton.setVisibility(View.GONE);
        }
        // The row's own click listener is likewise rebound on every call so that it follows the
        // current item.
        row.setOnClickListener(new OrderItemClickListener(this, item));
      }
      else
      {
        OrderSummaryViewHolder holder;
        if ((row != null) && (row.getTag() != null))
        {
          holder = (OrderSummaryViewHolder)row.getTag();
        }
        else
        {
          holder = new OrderSummaryViewHolder(this);
          row = this.inflater.inflate(R.layout.order_summary, null);
          holder.titleText = ((TextView)row.findViewById(R.id.summary_title));
          holder.subtitleText = ((TextView)row.findViewById(R.id.summary_subtitle));
          holder.descriptionText = ((TextView)row.findViewById(R.id.summary_description));
          holder.labelText = ((TextView)row.findViewById(R.id.summary_label));
          holder.valueText = ((TextView)row.findViewById(R.id.summary_value));
        }
        // These values come from the order rather than the item, so every product-less item shows
        // the same summary and total.
        holder.titleText.setText(this.orderDetail.summaryInfo.title);
        holder.subtitleText.setText(this.orderDetail.summaryInfo.subtitle);
        holder.descriptionText.setText(this.orderDetail.summaryInfo.description);
        holder.labelText.setText(this.orderDetail.totalInfo.label);
        holder.valueText.setText(this.orderDetail.totalInfo.value);
      }
    }
    // Returns the bound row, which is either the reused row or one inflated during this call.
    return row;
  }
}
