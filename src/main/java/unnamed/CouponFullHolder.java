/*
 * Caches the views of one full coupon row; CouponAdapter keeps it in the row's tag and rebinds
 * through it instead of calling findViewById again.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3044419.MyCouponActivity;

public final class CouponFullHolder
{
  TextView  badge;
  TextView  count;
  TextView  detail;
  TextView  detailButton;
  TextView  expiry;
  ImageView icon;
  TextView  title;
  TextView  useButton;
  CouponFullHolder(MyCouponActivity activity){}
}
