/*
 * Keeps the views of one shop row: image, name, opening hours, distance and discount tag.
 * ShopListAdapter stores this holder as the row's tag.
 */
package unnamed;

import android.widget.TextView;

import cn.ralrotra.client3044419.component.RoundImageView;
import cn.ralrotra.client3044419.view.WeShopAroundView;

public final class ShopItemViewHolder
{
  RoundImageView imageView;
  TextView nameView;
  TextView hoursView;
  TextView distanceView;
  TextView tagView;

  public ShopItemViewHolder(WeShopAroundView aroundView)
  {
  }
}
