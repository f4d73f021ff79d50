/*
 * Caches the views of a standard type-1 or type-3 coupon row; the period view holds the validity
 * text.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3044419.MyCouponActivity;

public final class CouponViewHolder 
{
  TextView  badge;
  TextView  detail;
  ImageView icon;
  TextView  period;
  TextView  title;
  
  CouponViewHolder(MyCouponActivity activity){}
}
