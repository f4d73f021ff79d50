package unnamed;

import android.view.View;

import cn.ralrotra.client3044419.MyCouponActivity;

final class CouponClickListener
  implements View.OnClickListener
{
  private CouponAdapter adapter;
  private CouponItem        item;

  CouponClickListener(CouponAdapter paramCouponAdapter, CouponItem paramCouponItem)
  {
    this.adapter = paramCouponAdapter;
    this.item = paramCouponItem;
  }

  public final void onClick(View paramView)
  {
	  MyCouponActivity.useCoupon(adapter.activity, item.couponId);
  }
}
