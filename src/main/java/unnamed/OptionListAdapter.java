package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3044419.OptionListActivity;

import java.util.ArrayList;

public final class OptionListAdapter extends BaseAdapter
{
  ArrayList items = new ArrayList();

  private LayoutInflater inflater;
  final OptionListActivity activity;

  public OptionListAdapter(OptionListActivity paramoptionlistActivity, Context paramContext, ArrayList paramArrayList)
  {
	  activity = paramoptionlistActivity;
    this.items = paramArrayList;
    this.inflater = ((LayoutInflater)paramContext.getSystemService("layout_inflater"));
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
    return ((OptionItem)this.items.get(paramInt)).actionType;
  }

  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    OptionItem localOptionItem = (OptionItem)this.items.get(paramInt);
    if (localOptionItem != null)
    {
      OptionViewHolder localOptionViewHolder;
      if ((paramView == null) || (paramView.getTag() == null))
      {
        localOptionViewHolder = new OptionViewHolder(this);
        paramView = this.inflater.inflate(2130903148, null);
        localOptionViewHolder.label = ((TextView)paramView.findViewById(2131361877));
        localOptionViewHolder.icon = ((ImageView)paramView.findViewById(2131361868));
        paramView.setTag(localOptionViewHolder);
      }
      else
      {
        localOptionViewHolder = (OptionViewHolder)paramView.getTag();
      }
      localOptionViewHolder.label.setText(localOptionItem.label);
      if (activity.shiftMenuIcons)
        switch (paramInt)
        {
        default:
          break;
        case 0:
          localOptionViewHolder.icon.setImageResource(ResourceUtil.getDrawableId(activity, "icon_menu" + paramInt));
          break;
        case 1:
        case 2:
        case 3:
        case 4:
        case 5:
          localOptionViewHolder.icon.setImageResource(ResourceUtil.getDrawableId(activity, "icon_menu" + (paramInt + 1)));
        }
        else {
          localOptionViewHolder.icon.setImageResource(ResourceUtil.getDrawableId(activity, "icon_menu" + paramInt));
      }
      switch (localOptionItem.actionType)
      {
      case 4:
        paramView.setOnClickListener(new LogoutOptionListener(this));
        break;
      case 3:
        paramView.setOnClickListener(new UpdateClickListener(this));
        break;
      case 2:
        paramView.setOnClickListener(new AccountOptionListener(this));
        break;
      case 1:
        paramView.setOnClickListener(new SettingsClickListener(this));
        break;
      }
      paramView.setOnTouchListener(new OptionTouchListener(this, paramInt));
      activity.listView.setBackgroundResource(2130837825);
    }
    return paramView;
  }
}
