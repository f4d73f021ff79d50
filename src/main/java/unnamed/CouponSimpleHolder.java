/*
 * Caches the icon, title and validity views of a simple type-2 coupon row, kept in that row's tag.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3044419.MyCouponActivity;

public final class CouponSimpleHolder
{
  ImageView icon;
  TextView  status;
  TextView  title;
  CouponSimpleHolder(MyCouponActivity activity){}
}
