/*
 * Fills the map card screen from the activity's shop info. It loads the map image for the shop's
 * mapId, at the map's width and height, into the map view with the marker icon. It then sets the
 * title, address, distance and phone text, wires the call button to the dialer and puts the shop
 * name in the header. It reads the views that MapCardView registers on the activity.
 */
package unnamed;

import cn.ralrotra.client3044419.MapCardActivity;

public final class MapCardInitTask implements Runnable {

    final MapCardActivity activity;

    public MapCardInitTask(MapCardActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        activity.imageLoader.loadImage(activity, ApiHelper.getImageUrl(activity, MapCardActivity
                .getShopInfo(activity).mapId, MapCardActivity.getMapWidth(activity),
                MapCardActivity.getMapHeight(activity)),
                MapCardActivity.getMapImageView(activity), activity.markerIcon, MapCardActivity
                .getMapWidth(activity),
                MapCardActivity.getMapHeight(activity), null, 0);
        MapCardActivity.getTitleView(activity).setText(MapCardActivity.getShopInfo(activity).name);
        MapCardActivity.getAddressView(activity).setText(MapCardActivity.getShopInfo(activity).address);
        MapCardActivity.getDistanceView(activity).setText(MapCardActivity.getShopInfo(activity).distance);
        MapCardActivity.getPhoneView(activity).setText(MapCardActivity.getShopInfo(activity).phone);
        MapCardActivity.getCallButton(activity).setOnClickListener(new DialClickListener(this));
        activity.setHeader(MapCardActivity.getShopInfo(activity).name, null);
    }
}
