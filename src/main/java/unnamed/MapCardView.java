/*
 * Inflates the map card layout and registers its image, text and call-button views on
 * MapCardActivity through static setters, then calls loadMap. MapCardInitTask reads these views
 * back through the matching getters, so they must be set before it runs.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client3044419.MapCardActivity;
import cn.ralrotra.client3044419.R;

public final class MapCardView extends LinearLayout {

    public MapCardView(MapCardActivity activity, Context context) {
        super(context);
        inflate(context, R.layout.map_card, this);
        MapCardActivity.setMapImageView(activity, (ImageView) findViewById(R.id.map_image));
        MapCardActivity.setTitleView(activity, (TextView) findViewById(R.id.map_card_title));
        MapCardActivity.setAddressView(activity, (TextView) findViewById(R.id.map_card_address));
        MapCardActivity.setDistanceView(activity, (TextView) findViewById(R.id.map_card_distance));
        MapCardActivity.setPhoneView(activity, (TextView) findViewById(R.id.map_card_phone));
        MapCardActivity.setCallButton(activity, (RelativeLayout) findViewById(R.id.map_card_call));
        MapCardActivity.loadMap(activity);
    }
}
