/*
 * Turns the nearby shop list into rows of the around_shop_item layout, each with an image, name,
 * opening hours, distance and a discount tag. The list given to the constructor is the around
 * view's shop list, not a copy. So a notifyDataSetChanged from AroundShopsUpdater shows the shops
 * added to it. Rows are built in createItemView, and a row's holder is reused only when the
 * recycled row's tag is a ShopItemViewHolder.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import cn.ralrotra.client3044419.BaseActivity;
import cn.ralrotra.client3044419.R;
import cn.ralrotra.client3044419.component.RoundImageView;
import cn.ralrotra.client3044419.view.WeShopAroundView;

import java.util.ArrayList;

public final class ShopListAdapter extends BaseListAdapter
{
  /**
   * Replaced by the constructor's list, which is also handed to the base class.
   */
  private ArrayList items = new ArrayList();
  private BaseActivity activity;
  private LayoutInflater inflater;
  private WeShopAroundView aroundView;

  @Override
  public final Object getItem(int position)
  {
    return this.items.get(position);
  }

  ShopListAdapter(WeShopAroundView aroundView, BaseActivity activity, AdapterConfig config, ArrayList items, ListView listView)
  {
    super(activity, config, items);
    this.aroundView = aroundView;
    this.activity = activity;
    this.items = items;
    this.inflater = ((LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
  }

  @Override
  public final int getCount()
  {
    return this.items.size();
  }

  @Override
  public final long getItemId(int position)
  {
    return position;
  }

  @Override
  protected final View createItemView(int position, View convertView, ViewGroup parent)
  {
    View view = convertView;
    ShopItemViewHolder holder = null;

    if (view == null) {
      view = this.inflater.inflate(R.layout.around_shop_item, null);
      holder = new ShopItemViewHolder(this.aroundView);
      holder.imageView = ((RoundImageView)view.findViewById(R.id.around_shop_image));
      holder.tagView = ((TextView)view.findViewById(R.id.around_shop_tag));
      holder.nameView = ((TextView)view.findViewById(R.id.around_shop_name));
      holder.hoursView = ((TextView)view.findViewById(R.id.around_shop_hours));
      holder.distanceView = ((TextView)view.findViewById(R.id.around_shop_distance));
      view.setTag(holder);
    } else if ((view.getTag() == null) || (!(view.getTag() instanceof ShopItemViewHolder)))
    {
      // A recycled row without a ShopItemViewHolder tag is not reused; a freshly inflated row
      // takes its place.
      holder = new ShopItemViewHolder(this.aroundView);
      view = this.inflater.inflate(R.layout.around_shop_item, null);
      holder.imageView = ((RoundImageView)view.findViewById(R.id.around_shop_image));

      holder.tagView = ((TextView)view.findViewById(R.id.around_shop_tag));
      holder.nameView = ((TextView)view.findViewById(R.id.around_shop_name));
      holder.hoursView = ((TextView)view.findViewById(R.id.around_shop_hours));
      holder.distanceView = ((TextView)view.findViewById(R.id.around_shop_distance));
      view.setTag(holder);
    } else {
      holder = (ShopItemViewHolder)view.getTag();
    }
    ShopItem shopItem = (ShopItem)this.items.get(position);

    // A null entry returns the row unchanged, so a recycled row still shows the previous shop.
    if (shopItem != null)
    {
      // An empty image url skips the load, so a recycled row keeps its previous image. This field
      // and the text fields below must not be null, because equals is called on each of them.
      if (!shopItem.imageUrl.equals("")) {
        this.activity.imageLoader.loadImage(this.activity, shopItem.imageUrl, holder.imageView, 70, 70, "", 0);
      }

      if (!shopItem.name.equals("")) {
        holder.nameView.setText(shopItem.name);
      }
      else {
        holder.nameView.setText("");
      }

      // Missing hours still show the hours label, followed by a fixed placeholder text, rather
      // than leaving the field empty.
      if (!shopItem.openHours.equals("")) {
        holder.hoursView.setText("营业时间: " + shopItem.openHours);
      }
      else {
        holder.hoursView.setText("营业时间: 暂无");
      }

      if (!shopItem.distance.equals("")) {
        holder.distanceView.setText(shopItem.distance);
      }
      else {
        holder.distanceView.setText("");
      }

      // Only discount type 1 shows the "折" tag. Any other type hides the tag as
      // INVISIBLE, which keeps its space.
      switch (shopItem.discountType) {
      case 1:
        holder.tagView.setText("折");
        holder.tagView.setVisibility(View.VISIBLE);
        // The tag's background is the detail_title color, read through the around view's
        // resources.
        holder.tagView.setBackgroundColor(this.aroundView.getResources().getColor(R.color.detail_title));
        break;
      default:
        holder.tagView.setVisibility(View.INVISIBLE);
      }
    }

    return view;
  }
}
