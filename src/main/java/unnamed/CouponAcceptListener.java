/*
 * Click handler for a received coupon's accept button. It passes the adapter's activity and the
 * coupon's id to MyCouponActivity.acceptCoupon.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3044419.MyCouponActivity;

final class CouponAcceptListener
  implements View.OnClickListener
{
  private CouponAdapter adapter;
  private CouponItem        item;

  CouponAcceptListener(CouponAdapter adapter, CouponItem item)
  {
    this.adapter = adapter;
    this.item = item;
  }

  public final void onClick(View view)
  {
     MyCouponActivity.acceptCoupon(adapter.activity, item.couponId);
  }
}
