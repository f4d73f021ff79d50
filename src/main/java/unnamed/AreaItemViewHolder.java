/*
 * Holds the name text view of one area row, stored as the row's tag.
 */
package unnamed;

import android.widget.TextView;

import cn.ralrotra.client3044419.view.WeShopAroundView;

public final class AreaItemViewHolder
{
  TextView nameView;

  public AreaItemViewHolder(WeShopAroundView aroundView)
  {
  }
}
