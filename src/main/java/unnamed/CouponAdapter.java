package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3044419.MyCouponActivity;

import java.util.ArrayList;

public final class CouponAdapter extends BaseAdapter
{
  private Context       context;
  private LayoutInflater inflater;
  private ArrayList     items;
  final MyCouponActivity activity;

  public CouponAdapter(MyCouponActivity paramMyCouponActivity, Context paramContext, ArrayList paramArrayList)
  {
	  activity = paramMyCouponActivity;
    this.items = paramArrayList;
    this.context = paramContext;
    this.inflater = LayoutInflater.from(this.context);
  }

  public final int getCount()
  {
    return this.items.size();
  }

  public final Object getItem(int paramInt)
  {
    return this.items.get(paramInt);
  }

  public final long getItemId(int paramInt)
  {
    return paramInt;
  }

  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    CouponItem localCouponItem = (CouponItem)this.items.get(paramInt);
    switch (localCouponItem.type)
    {
    case 2:
      if (localCouponItem.couponId == 0)
      {
        CouponSimpleHolder localCouponSimpleHolder;
        if ((paramView == null) || (paramView.getTag() == null) || (!(paramView.getTag() instanceof CouponSimpleHolder)))
        {
          localCouponSimpleHolder = new CouponSimpleHolder(activity);
          paramView = this.inflater.inflate(2130903140, null);
          localCouponSimpleHolder.icon = ((ImageView)paramView.findViewById(2131362050));
          localCouponSimpleHolder.title = ((TextView)paramView.findViewById(2131362008));
          localCouponSimpleHolder.status = ((TextView)paramView.findViewById(2131362132));
          paramView.setTag(localCouponSimpleHolder);
        }
        else
        {
          localCouponSimpleHolder = (CouponSimpleHolder)paramView.getTag();
        }
          localCouponSimpleHolder.title.setText(localCouponItem.title);
          localCouponSimpleHolder.icon.setImageDrawable(this.context.getResources().getDrawable(2130837662));
          if (localCouponItem.hasPeriod)
          {
          localCouponSimpleHolder.status.setText(this.context.getResources().getString(2131165669) + localCouponItem.startDate.replace("-", ".") + "-" + localCouponItem.endDate.replace("-", "."));
         }else{
          localCouponSimpleHolder.status.setText(this.context.getResources().getString(2131165669) + this.context.getResources().getString(2131165668));
          }
      }
      else
      {
        CouponFullHolder localCouponFullHolder;
        if ((paramView == null) || (paramView.getTag() == null) || (!(paramView.getTag() instanceof CouponFullHolder)))
        {
          localCouponFullHolder = new CouponFullHolder(activity);
          paramView = this.inflater.inflate(2130903142, null);
          localCouponFullHolder.icon = ((ImageView)paramView.findViewById(2131362050));
          localCouponFullHolder.title = ((TextView)paramView.findViewById(2131362008));
          localCouponFullHolder.detail = ((TextView)paramView.findViewById(2131362133));
          localCouponFullHolder.count = ((TextView)paramView.findViewById(2131361976));
          localCouponFullHolder.expiry = ((TextView)paramView.findViewById(2131362135));
          localCouponFullHolder.useButton = ((TextView)paramView.findViewById(2131362137));
          localCouponFullHolder.detailButton = ((TextView)paramView.findViewById(2131362136));
          localCouponFullHolder.badge = ((TextView)paramView.findViewById(2131362134));
          paramView.setTag(localCouponFullHolder);
        }
        else
        {
          localCouponFullHolder = (CouponFullHolder)paramView.getTag();
        }
        localCouponFullHolder.badge.setVisibility(8);
        localCouponFullHolder.detail.setVisibility(8);
        localCouponFullHolder.title.setText(localCouponItem.title);
        localCouponFullHolder.icon.setImageDrawable(this.context.getResources().getDrawable(2130837662));
        if (localCouponItem.detail != null)
          localCouponFullHolder.detail.setText(localCouponItem.detail.getText());
        else
          localCouponFullHolder.detail.setText("");
        localCouponFullHolder.count.setText(String.format(this.activity.getResources().getString(2131165680), new Object[] { localCouponItem.count, localCouponItem.totalCount }));
        if ((localCouponItem.expiry != null) && (!localCouponItem.expiry.equals("")))
          localCouponFullHolder.expiry.setText(localCouponItem.expiry);
        else
          localCouponFullHolder.expiry.setText("");
        localCouponFullHolder.useButton.setOnClickListener(new CouponShowListener(this, localCouponItem));
        localCouponFullHolder.detailButton.setOnClickListener(new CouponInfoListener(this, localCouponItem));
      }
      break;
    case 1:
    case 3:
      if (localCouponItem.couponId == 0)
      {
        CouponViewHolder localCouponViewHolder;
        if ((paramView == null) || (paramView.getTag() == null) || (!(paramView.getTag() instanceof CouponViewHolder)))
        {
          localCouponViewHolder = new CouponViewHolder(activity);
          paramView = this.inflater.inflate(2130903141, null);
          localCouponViewHolder.icon = ((ImageView)paramView.findViewById(2131362050));
          localCouponViewHolder.title = ((TextView)paramView.findViewById(2131362008));
          localCouponViewHolder.detail = ((TextView)paramView.findViewById(2131362133));
          localCouponViewHolder.badge = ((TextView)paramView.findViewById(2131361976));
          localCouponViewHolder.period = ((TextView)paramView.findViewById(2131362132));
          paramView.setTag(localCouponViewHolder);
        }
        else
        {
          localCouponViewHolder = (CouponViewHolder)paramView.getTag();
        }
          localCouponViewHolder.title.setText(localCouponItem.title);
         if (localCouponItem.detail != null)
          localCouponViewHolder.detail.setText(localCouponItem.detail.getText());
         else
          localCouponViewHolder.detail.setText("");
          if (localCouponItem.condition != null){
          localCouponViewHolder.badge.setVisibility(0);
          localCouponViewHolder.badge.setText(String.format(this.activity.getResources().getString(2131165670), new Object[] { localCouponItem.condition.description }));
          }else{
          localCouponViewHolder.badge.setVisibility(8);
          }
          if (localCouponItem.hasPeriod)
          {
             localCouponViewHolder.period.setText(this.context.getResources().getString(2131165669) + localCouponItem.startDate.replace("-", ".") + "-" + localCouponItem.endDate.replace("-", "."));
          }
          else
          { 
             localCouponViewHolder.period.setText(this.context.getResources().getString(2131165669) +this.context.getResources().getString(2131165668));
          }
          
          if (localCouponItem.type == 1){
          localCouponViewHolder.icon.setImageDrawable(this.context.getResources().getDrawable(2130837793));
          }else if (localCouponItem.type == 3){
          localCouponViewHolder.icon.setImageDrawable(this.context.getResources().getDrawable(2130837635));
          }
      }
      else
      {
        CouponFullHolder localCouponFullHolder;
        if ((paramView == null) || (paramView.getTag() == null) || (!(paramView.getTag() instanceof CouponFullHolder)))
        {
          localCouponFullHolder = new CouponFullHolder(activity);
          paramView = this.inflater.inflate(2130903142, null);
          localCouponFullHolder.icon = ((ImageView)paramView.findViewById(2131362050));
          localCouponFullHolder.title = ((TextView)paramView.findViewById(2131362008));
          localCouponFullHolder.detail = ((TextView)paramView.findViewById(2131362133));
          localCouponFullHolder.count = ((TextView)paramView.findViewById(2131361976));
          localCouponFullHolder.expiry = ((TextView)paramView.findViewById(2131362135));
          localCouponFullHolder.useButton = ((TextView)paramView.findViewById(2131362137));
          localCouponFullHolder.detailButton = ((TextView)paramView.findViewById(2131362136));
          localCouponFullHolder.badge = ((TextView)paramView.findViewById(2131362134));
          paramView.setTag(localCouponFullHolder);
        }
        else
        {
          localCouponFullHolder = (CouponFullHolder)paramView.getTag();
        }
        localCouponFullHolder.title.setText(localCouponItem.title);
        // A row recycled from a type-2 coupon comes with its detail hidden.
        localCouponFullHolder.detail.setVisibility(0);
        if (localCouponItem.type == 1){
          localCouponFullHolder.icon.setImageDrawable(this.context.getResources().getDrawable(2130837793));
        }else if (localCouponItem.type == 3){
          localCouponFullHolder.icon.setImageDrawable(this.context.getResources().getDrawable(2130837635));
        }
        if (localCouponItem.detail != null)
          localCouponFullHolder.detail.setText(localCouponItem.detail.getText());
        else
          localCouponFullHolder.detail.setText("");
        localCouponFullHolder.count.setText(String.format(this.activity.getResources().getString(2131165680), new Object[] { localCouponItem.count, localCouponItem.totalCount }));
        if ((localCouponItem.expiry != null) && (!localCouponItem.expiry.equals("")))
          localCouponFullHolder.expiry.setText(localCouponItem.expiry);
        else
          localCouponFullHolder.expiry.setText("");
        
         if (localCouponItem.condition != null)
          {
            localCouponFullHolder.badge.setVisibility(0);
          localCouponFullHolder.badge.setText(String.format(this.activity.getResources().getString(2131165670), new Object[] { localCouponItem.condition.description }));
          }
          else
          {
          localCouponFullHolder.badge.setVisibility(8);
        }
        localCouponFullHolder.useButton.setOnClickListener(new CouponClickListener(this, localCouponItem));
        localCouponFullHolder.detailButton.setOnClickListener(new CouponDetailListener(this, localCouponItem));
      }
      break;
    }
    return paramView;
  }
}
