/*
 * List adapter for the coupon screen that picks one of three row layouts per item. Type 2 with
 * couponId 0 uses the simple layout, types 1 and 3 with couponId 0 use the standard layout, and
 * any item with a non-zero couponId uses the full layout with use and detail buttons. Rows are
 * recycled through a holder object stored in the view tag, and a recycled row is reused only when
 * its tag is the holder class the item needs. Button listeners carry the adapter and the item, and
 * reach MyCouponActivity through the activity field.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3044419.MyCouponActivity;
import cn.ralrotra.client3044419.R;

import java.util.ArrayList;

public final class CouponAdapter extends BaseAdapter
{
  private Context       context;
  private LayoutInflater inflater;
  /**
   * Raw list holding CouponItem objects; the constructor keeps the reference it is given, and
   * getView casts each element to CouponItem.
   */
  private ArrayList     items;
  /**
   * Read by the button listeners to call MyCouponActivity's static actions, and used here for
   * string resources.
   */
  final MyCouponActivity activity;

  public CouponAdapter(MyCouponActivity activity, Context context, ArrayList items)
  {
	  this.activity = activity;
    this.items = items;
    this.context = context;
    this.inflater = LayoutInflater.from(this.context);
  }

  public final int getCount()
  {
    return this.items.size();
  }

  public final Object getItem(int position)
  {
    return this.items.get(position);
  }

  /**
   * The position itself serves as the id, so an id names a slot in the list, not a particular
   * coupon.
   */
  public final long getItemId(int position)
  {
    return position;
  }

  public final View getView(int position, View row, ViewGroup parent)
  {
    CouponItem item = (CouponItem)this.items.get(position);
    // Items whose type is not 1, 2 or 3 match no case, so the row passed in is returned untouched,
    // which is null when none was given.
    switch (item.type)
    {
    case 2:
      // couponId 0 selects the simple row with no buttons; any other id gets the full row, whose
      // buttons act on that id.
      if (item.couponId == 0)
      {
        CouponSimpleHolder holder;
        // A view recycled from another layout carries a different holder class, so a new row is
        // inflated instead of casting the tag to the wrong type.
        if ((row == null) || (row.getTag() == null) || (!(row.getTag() instanceof CouponSimpleHolder)))
        {
          holder = new CouponSimpleHolder(activity);
          // Inflated without a parent, so the layout parameters on the XML root are not applied.
          row = this.inflater.inflate(R.layout.coupon_simple_item, null);
          holder.icon = ((ImageView)row.findViewById(R.id.coupon_icon));
          holder.title = ((TextView)row.findViewById(R.id.coupon_title));
          holder.status = ((TextView)row.findViewById(R.id.coupon_status));
          row.setTag(holder);
        }
        else
        {
          holder = (CouponSimpleHolder)row.getTag();
        }
          holder.title.setText(item.title);
          holder.icon.setImageDrawable(this.context.getResources().getDrawable(R.drawable.coupon_type2));
          if (item.hasPeriod)
          {
          // Each dash in the start and end dates becomes a dot, and the two dates are joined by a
          // dash after the validity label.
          holder.status.setText(this.context.getResources().getString(R.string.coupon_validity) + item.startDate.replace("-", ".") + "-" + item.endDate.replace("-", "."));
         }else{
          holder.status.setText(this.context.getResources().getString(R.string.coupon_validity) + this.context.getResources().getString(R.string.coupon_no_limit));
          }
      }
      else
      {
        CouponFullHolder holder;
        if ((row == null) || (row.getTag() == null) || (!(row.getTag() instanceof CouponFullHolder)))
        {
          holder = new CouponFullHolder(activity);
          row = this.inflater.inflate(R.layout.coupon_full_item, null);
          holder.icon = ((ImageView)row.findViewById(R.id.coupon_icon));
          holder.title = ((TextView)row.findViewById(R.id.coupon_title));
          holder.detail = ((TextView)row.findViewById(R.id.detail_text));
          holder.count = ((TextView)row.findViewById(R.id.coupon_badge));
          holder.expiry = ((TextView)row.findViewById(R.id.coupon_expiry));
          holder.useButton = ((TextView)row.findViewById(R.id.coupon_use_button));
          holder.detailButton = ((TextView)row.findViewById(R.id.coupon_detail_button));
          holder.badge = ((TextView)row.findViewById(R.id.coupon_condition));
          row.setTag(holder);
        }
        else
        {
          holder = (CouponFullHolder)row.getTag();
        }
        // Full type-2 rows always hide the condition badge and the detail text; the types 1 and 3
        // branch makes detail visible again when it reuses such a row.
        holder.badge.setVisibility(View.GONE);
        holder.detail.setVisibility(View.GONE);
        holder.title.setText(item.title);
        holder.icon.setImageDrawable(this.context.getResources().getDrawable(R.drawable.coupon_type2));
        if (item.detail != null)
          holder.detail.setText(item.detail.getText());
        else
          holder.detail.setText("");
        // The coupon_count format string receives count then totalCount as its two arguments.
        holder.count.setText(String.format(this.activity.getResources().getString(R.string.coupon_count), new Object[] { item.count, item.totalCount }));
        // A null or empty expiry clears the text so a recycled row does not keep the previous
        // coupon's value.
        if ((item.expiry != null) && (!item.expiry.equals("")))
          holder.expiry.setText(item.expiry);
        else
          holder.expiry.setText("");
        // Listeners are replaced on every bind so a recycled row acts on the item it now shows.
        holder.useButton.setOnClickListener(new CouponAcceptListener(this, item));
        holder.detailButton.setOnClickListener(new CouponInfoListener(this, item));
      }
      break;
    case 1:
    // Types 1 and 3 share the layout code and differ only in the icon chosen further down.
    case 3:
      if (item.couponId == 0)
      {
        CouponViewHolder holder;
        if ((row == null) || (row.getTag() == null) || (!(row.getTag() instanceof CouponViewHolder)))
        {
          holder = new CouponViewHolder(activity);
          row = this.inflater.inflate(R.layout.coupon_item, null);
          holder.icon = ((ImageView)row.findViewById(R.id.coupon_icon));
          holder.title = ((TextView)row.findViewById(R.id.coupon_title));
          holder.detail = ((TextView)row.findViewById(R.id.detail_text));
          holder.badge = ((TextView)row.findViewById(R.id.coupon_badge));
          holder.period = ((TextView)row.findViewById(R.id.coupon_status));
          row.setTag(holder);
        }
        else
        {
          holder = (CouponViewHolder)row.getTag();
        }
          holder.title.setText(item.title);
         if (item.detail != null)
          holder.detail.setText(item.detail.getText());
         else
          holder.detail.setText("");
          // The condition badge appears with the condition's description only when a condition
          // exists, and is hidden otherwise so a reused row shows no stale badge.
          if (item.condition != null){
          holder.badge.setVisibility(View.VISIBLE);
          holder.badge.setText(String.format(this.activity.getResources().getString(R.string.coupon_condition), new Object[] { item.condition.description }));
          }else{
          holder.badge.setVisibility(View.GONE);
          }
          if (item.hasPeriod)
          {
             holder.period.setText(this.context.getResources().getString(R.string.coupon_validity) + item.startDate.replace("-", ".") + "-" + item.endDate.replace("-", "."));
          }
          else
          { 
             holder.period.setText(this.context.getResources().getString(R.string.coupon_validity) +this.context.getResources().getString(R.string.coupon_no_limit));
          }
          
          // Only types 1 and 3 reach this point, so one of the two icons is always set.
          if (item.type == 1){
          holder.icon.setImageDrawable(this.context.getResources().getDrawable(R.drawable.coupon_type1));
          }else if (item.type == 3){
          holder.icon.setImageDrawable(this.context.getResources().getDrawable(R.drawable.coupon_type3));
          }
      }
      else
      {
        CouponFullHolder holder;
        if ((row == null) || (row.getTag() == null) || (!(row.getTag() instanceof CouponFullHolder)))
        {
          holder = new CouponFullHolder(activity);
          row = this.inflater.inflate(R.layout.coupon_full_item, null);
          holder.icon = ((ImageView)row.findViewById(R.id.coupon_icon));
          holder.title = ((TextView)row.findViewById(R.id.coupon_title));
          holder.detail = ((TextView)row.findViewById(R.id.detail_text));
          holder.count = ((TextView)row.findViewById(R.id.coupon_badge));
          holder.expiry = ((TextView)row.findViewById(R.id.coupon_expiry));
          holder.useButton = ((TextView)row.findViewById(R.id.coupon_use_button));
          holder.detailButton = ((TextView)row.findViewById(R.id.coupon_detail_button));
          holder.badge = ((TextView)row.findViewById(R.id.coupon_condition));
          row.setTag(holder);
        }
        else
        {
          holder = (CouponFullHolder)row.getTag();
        }
        holder.title.setText(item.title);
        // A row recycled from a type-2 coupon comes with its detail hidden.
        holder.detail.setVisibility(View.VISIBLE);
        if (item.type == 1){
          holder.icon.setImageDrawable(this.context.getResources().getDrawable(R.drawable.coupon_type1));
        }else if (item.type == 3){
          holder.icon.setImageDrawable(this.context.getResources().getDrawable(R.drawable.coupon_type3));
        }
        if (item.detail != null)
          holder.detail.setText(item.detail.getText());
        else
          holder.detail.setText("");
        holder.count.setText(String.format(this.activity.getResources().getString(R.string.coupon_count), new Object[] { item.count, item.totalCount }));
        if ((item.expiry != null) && (!item.expiry.equals("")))
          holder.expiry.setText(item.expiry);
        else
          holder.expiry.setText("");
        
         if (item.condition != null)
          {
            holder.badge.setVisibility(View.VISIBLE);
          holder.badge.setText(String.format(this.activity.getResources().getString(R.string.coupon_condition), new Object[] { item.condition.description }));
          }
          else
          {
          holder.badge.setVisibility(View.GONE);
        }
        // These buttons act on item.couponId, which is non-zero in this branch: use accepts the
        // coupon and detail opens its detail view.
        holder.useButton.setOnClickListener(new CouponClickListener(this, item));
        holder.detailButton.setOnClickListener(new CouponDetailListener(this, item));
      }
      break;
    }
    // The result is either a newly inflated view or the reused one passed in.
    return row;
  }
}
