package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client3044419.MyCouponActivity;

public final class CouponItemClickListener implements AdapterView.OnItemClickListener {
    private MyCouponActivity activity;

    public CouponItemClickListener(MyCouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
    	// position - 1 maps list position 1 to coupon 0; a coupon with no link does nothing on
    	// click.
    	if (((CouponItem) (MyCouponActivity.getCoupons(this.activity))
                .get(position - 1)).link == null) {
        } else {
            // Coupons with a link open it through DialogHelper.
            DialogHelper.openAction(MyCouponActivity.getContext(this.activity),
                    ((CouponItem) (MyCouponActivity.getCoupons(this.activity))
                            .get((position - 1))).link, null);
        }
    }
}
