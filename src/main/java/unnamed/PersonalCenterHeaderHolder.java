/*
 * Holds the header's views. PersonalCenterViewBuilder.build fills them by id and then sets them
 * from the home page, adding rows to the container.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3044419.component.LayoutImageView;
import cn.ralrotra.client3044419.component.RoundImageView;
import cn.ralrotra.client3044419.view.WeShopPersonalCenterView;

/**
 * Holds the child views of the personal-center header, including the avatar and VIP image. The
 * constructor argument is not used.
 */
public final class PersonalCenterHeaderHolder
{
  TextView nameText;
  TextView phoneText;
  /**
   * Loaded square, at 60 dp converted to pixels.
   */
  RoundImageView avatarView;
  TextView addressText;
  TextView levelText;
  /**
   * Receives one inflated row per page item, in page order.
   */
  LinearLayout container;
  /**
   * Hidden when the page has no items.
   */
  View divider;
  /**
   * Visible only when the page marks the user as VIP.
   */
  ImageView badgeIcon;
  /**
   * Given the page's VIP image list directly.
   */
  LayoutImageView vipImage;

  PersonalCenterHeaderHolder(WeShopPersonalCenterView centerView)
  {
  }
}
