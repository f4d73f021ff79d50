package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.ralrotra.client3044419.view.WeShopAroundDetailView;

public final class ShopPhoneClickListener implements View.OnClickListener {
    private WeShopAroundDetailView view;
    private ShopItem info;

    public ShopPhoneClickListener(WeShopAroundDetailView detailView, ShopItem paramShopItem) {
        this.view = detailView;
        this.info = paramShopItem;
    }

    public final void onClick(View paramView) {
        // An empty phone leaves the click doing nothing; a null phone would throw here.
        if (!this.info.phone.equals("")) {
            Intent localIntent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + this.info.phone));
            // 268435456 is FLAG_ACTIVITY_NEW_TASK; DIAL only fills in the dialer and places no
            // call.
            localIntent.setFlags(268435456);
            WeShopAroundDetailView.getActivity(this.view).startActivity(localIntent);
        }
    }
}
