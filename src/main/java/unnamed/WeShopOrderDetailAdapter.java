package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3044419.BaseActivity;
import cn.ralrotra.client3044419.view.WeShopOrderDetailPage;

/**
 * Binds an order's items to list rows. A row whose item has a product shows that product; a row
 * whose item has no product shows the order-wide summary.
 */
public final class WeShopOrderDetailAdapter extends BaseAdapter
{
  private LayoutInflater inflater;
  BaseActivity activity;
  private OrderDetailData orderDetail;
  
  public WeShopOrderDetailAdapter(WeShopOrderDetailPage paramPage, BaseActivity paramBaseActivity, OrderDetailData paramOrderDetailData)
  {
    this.activity = paramBaseActivity;
    this.inflater = ((LayoutInflater)this.activity.getSystemService("layout_inflater"));
    this.orderDetail = paramOrderDetailData;
  }
  
  public final int getCount()
  {
    // The items list must be non-null, because the count is read from it directly.
    return this.orderDetail.items.size();
  }
  
  public final Object getItem(int paramInt)
  {
    return this.orderDetail.items.get(paramInt);
  }
  
  public final long getItemId(int paramInt)
  {
    // The position doubles as the id, so ids follow list order and are not stable across data
    // changes.
    return paramInt;
  }
  
  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    // A null entry skips all binding and returns the passed-in row as it came.
    OrderItem localOrderItem = (OrderItem)this.orderDetail.items.get(paramInt);
    if (localOrderItem != null)
    {
      // items without a product are the order summary row
      if (localOrderItem.product != null)
      {
        OrderItemViewHolder localOrderItemViewHolder;
        // A holder is reused only when the recycled row carries a tag. Otherwise a fresh row is
        // inflated and its child views are looked up once.
        if ((paramView != null) && (paramView.getTag() != null))
        {
          localOrderItemViewHolder = (OrderItemViewHolder)paramView.getTag();
        }
        else
        {
          localOrderItemViewHolder = new OrderItemViewHolder(this);
          paramView = this.inflater.inflate(2130903209, null);
          localOrderItemViewHolder.imageView = ((ImageView)paramView.findViewById(2131362305));
          localOrderItemViewHolder.remarkText = ((TextView)paramView.findViewById(2131362507));
          localOrderItemViewHolder.nameText = ((TextView)paramView.findViewById(2131362458));
          localOrderItemViewHolder.specText = ((TextView)paramView.findViewById(2131362521));
          localOrderItemViewHolder.priceText = ((TextView)paramView.findViewById(2131362133));
          localOrderItemViewHolder.quantityText = ((TextView)paramView.findViewById(2131362459));
          localOrderItemViewHolder.firstButton = ((TextView)paramView.findViewById(2131362460));
          localOrderItemViewHolder.secondButton = ((TextView)paramView.findViewById(2131362461));
        }
        // The image is loaded into the holder's view on every bind, so a recycled row gets the
        // current item's picture.
        this.activity.imageLoader.loadImage(this.activity, ApiHelper.getImageUrl(this.activity, localOrderItem.imagePath, 0), localOrderItemViewHolder.imageView, 0, 0, null, 0);
        // Visibility 0 is VISIBLE and 8 is GONE. An empty or null remark collapses the remark line
        // instead of leaving a blank gap.
        if ((localOrderItem.remark != null) && (!localOrderItem.remark.equals("")))
        {
          localOrderItemViewHolder.remarkText.setVisibility(0);
          localOrderItemViewHolder.remarkText.setText(localOrderItem.remark);
        }
        else
        {
          localOrderItemViewHolder.remarkText.setVisibility(8);
        }
        localOrderItemViewHolder.nameText.setText(localOrderItem.name);
        localOrderItemViewHolder.specText.setText(localOrderItem.spec);
        localOrderItemViewHolder.priceText.setText(localOrderItem.price.format());
        // The quantity is appended to a string-resource prefix. For a quantity of 3 this gives the
        // prefix followed by "3".
        localOrderItemViewHolder.quantityText.setText(this.activity.getString(2131165553) + localOrderItem.quantity);
        if (localOrderItem.actions != null)
        {
          // The first button shows only when the list has at least one non-null action. A shorter
          // list, or a null slot, hides it.
          if ((localOrderItem.actions.size() > 0) && (localOrderItem.actions.get(0) != null))
          {
            localOrderItemViewHolder.firstButton.setVisibility(0);
            localOrderItemViewHolder.firstButton.setText(((RequestParams)localOrderItem.actions.get(0)).title);
            // Action types 244 and 245 get the alternate background and colour resource. Every
            // other type gets the default background with text colour -1, which is opaque white as
            // ARGB.
            if ((((RequestParams)localOrderItem.actions.get(0)).actionId != 244) && (((RequestParams)localOrderItem.actions.get(0)).actionId != 245))
            {
              localOrderItemViewHolder.firstButton.setBackgroundResource(2130837565);
              localOrderItemViewHolder.firstButton.setTextColor(-1);
            }
            else
            {
              localOrderItemViewHolder.firstButton.setBackgroundResource(2130837549);
              localOrderItemViewHolder.firstButton.setTextColor(this.activity.getResources().getColor(2131230817));
            }
            // A new listener is created on each bind, so it always captures the item bound to this
            // row.
            localOrderItemViewHolder.firstButton.setOnClickListener(new OrderFirstButtonListener(this, localOrderItem));
          }
          else
          {
            localOrderItemViewHolder.firstButton.setVisibility(8);
          }
          // Same rule as the first button, applied to the second action slot. It needs at least
          // two entries.
          if ((localOrderItem.actions.size() > 1) && (localOrderItem.actions.get(1) != null))
          {
            localOrderItemViewHolder.secondButton.setVisibility(0);
            localOrderItemViewHolder.secondButton.setText(((RequestParams)localOrderItem.actions.get(1)).title);
            if ((((RequestParams)localOrderItem.actions.get(1)).actionId != 244) && (((RequestParams)localOrderItem.actions.get(1)).actionId != 245))
            {
              localOrderItemViewHolder.secondButton.setBackgroundResource(2130837565);
              localOrderItemViewHolder.secondButton.setTextColor(-1);
            }
            else
            {
              localOrderItemViewHolder.secondButton.setBackgroundResource(2130837549);
              localOrderItemViewHolder.secondButton.setTextColor(this.activity.getResources().getColor(2131230817));
            }
            localOrderItemViewHolder.secondButton.setOnClickListener(new OrderSecondButtonListener(this, localOrderItem));
          }
          else
          {
            localOrderItemViewHolder.secondButton.setVisibility(8);
          }
        }
        else
        {
          // With no action list at all, both buttons are hidden.
          localOrderItemViewHolder.firstButton.setVisibility(8);
          localOrderItemViewHolder.secondButton.setVisibility(8);
        }
        paramView.setOnClickListener(new OrderItemClickListener(this, localOrderItem));
      }
      else
      {
        OrderSummaryViewHolder localOrderSummaryViewHolder;
        if ((paramView != null) && (paramView.getTag() != null))
        {
          localOrderSummaryViewHolder = (OrderSummaryViewHolder)paramView.getTag();
        }
        else
        {
          localOrderSummaryViewHolder = new OrderSummaryViewHolder(this);
          paramView = this.inflater.inflate(2130903210, null);
          localOrderSummaryViewHolder.titleText = ((TextView)paramView.findViewById(2131362522));
          localOrderSummaryViewHolder.subtitleText = ((TextView)paramView.findViewById(2131362523));
          localOrderSummaryViewHolder.descriptionText = ((TextView)paramView.findViewById(2131362524));
          localOrderSummaryViewHolder.labelText = ((TextView)paramView.findViewById(2131362525));
          localOrderSummaryViewHolder.valueText = ((TextView)paramView.findViewById(2131362526));
        }
        // Summary text comes from the order, not from the item. Every product-less item therefore
        // shows the same summary and total.
        localOrderSummaryViewHolder.titleText.setText(this.orderDetail.summaryInfo.title);
        localOrderSummaryViewHolder.subtitleText.setText(this.orderDetail.summaryInfo.subtitle);
        localOrderSummaryViewHolder.descriptionText.setText(this.orderDetail.summaryInfo.description);
        localOrderSummaryViewHolder.labelText.setText(this.orderDetail.totalInfo.label);
        localOrderSummaryViewHolder.valueText.setText(this.orderDetail.totalInfo.value);
      }
    }
    return paramView;
  }
}
