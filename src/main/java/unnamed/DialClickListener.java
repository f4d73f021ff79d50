/*
 * Opens the dialer with the shop's phone number from MapCardActivity. ACTION_DIAL only fills in
 * the number, and the user still places the call.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.ralrotra.client3044419.MapCardActivity;

final class DialClickListener implements View.OnClickListener {

    private MapCardInitTask task;

    DialClickListener(MapCardInitTask task) {
        this.task = task;
    }

    public final void onClick(View v) {
        Uri uri = Uri.parse("tel:" + MapCardActivity.getShopInfo(task.activity).phone);
        Intent intent = new Intent(Intent.ACTION_DIAL, uri);
        task.activity.startActivity(intent);
    }

}
