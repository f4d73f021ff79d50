/*
 * Click handler on the nearby shop detail that opens the dialer with the shop's phone number
 * filled in.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.ralrotra.client3044419.view.WeShopAroundDetailView;

public final class ShopPhoneClickListener implements View.OnClickListener {
    private WeShopAroundDetailView view;
    private ShopItem shop;

    public ShopPhoneClickListener(WeShopAroundDetailView detailView, ShopItem shop) {
        this.view = detailView;
        this.shop = shop;
    }

    public final void onClick(View v) {
        // An empty phone leaves the click doing nothing; a null phone would throw here.
        if (!this.shop.phone.equals("")) {
            // For example, the phone 12345 gives the uri tel:12345.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + this.shop.phone));
            // DIAL only fills in the dialer and places no call.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            WeShopAroundDetailView.getActivity(this.view).startActivity(intent);
        }
    }
}
