/*
 * Holds one row's views; PersonalCenterViewBuilder.row fills them and sets them from an item.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3044419.view.WeShopPersonalCenterView;

/**
 * Holds the child views of one personal-center row. The constructor argument is not used.
 */
public final class PersonalCenterRowHolder
{
  /**
   * Gone when the item's subtitle is empty.
   */
  LinearLayout bottomLayout;
  /**
   * INVISIBLE rather than GONE when there is no action, so the row keeps its width.
   */
  ImageView arrowView;
  ImageView iconView;
  TextView subtitleText;
  TextView titleText;
  LinearLayout topLayout;
  /**
   * Gone when the badge text is empty.
   */
  TextView badgeText;
  TextView valueText;

  PersonalCenterRowHolder(WeShopPersonalCenterView centerView)
  {
  }
}
