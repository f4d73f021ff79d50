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
    	// The tapped row's coupon, from the list the adapter shows; a coupon with no link does
    	// nothing on click.
    	if (((CouponItem) adapterView.getItemAtPosition(position)).link == null) {
        } else {
            // Coupons with a link open it through DialogHelper.
            DialogHelper.openAction(MyCouponActivity.getContext(this.activity),
                    ((CouponItem) adapterView.getItemAtPosition(position)).link, null);
        }
    }
}
