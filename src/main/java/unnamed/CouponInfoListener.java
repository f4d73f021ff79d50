/*
 * Click handler for the detail button on full type-2 coupon rows; like CouponDetailListener, it
 * opens the coupon detail for the bound item's id.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3044419.MyCouponActivity;

final class CouponInfoListener
  implements View.OnClickListener
{
  private CouponAdapter adapter;
  private CouponItem item;

  CouponInfoListener(CouponAdapter adapter, CouponItem item)
  {
    this.adapter = adapter;
    this.item = item;
  }

  public final void onClick(View view)
  {
	  MyCouponActivity.showCouponDetail(adapter.activity, item.couponId);
  }
}
