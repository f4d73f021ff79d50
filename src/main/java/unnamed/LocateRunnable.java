/*
 * Toggles the map's my-location mode: each run flips the map view's locating flag and sets the
 * location layer, compass and button image to match. When switching on, it opens the system
 * location settings if the location service is off; otherwise it centres the camera on the last
 * known location. Shared state lives on CListGMapView and is reached through the listener's
 * mapView field.
 */
package unnamed;

import android.content.Intent;
import android.provider.Settings;

import cn.ralrotra.client3044419.R;
import cn.ralrotra.client3044419.view.CListGMapView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;

final class LocateRunnable implements Runnable {

    private LocateClickListener listener;

    LocateRunnable(LocateClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        // Turning off only disables the layer and compass and resets the button; it does not move
        // the camera.
        if (CListGMapView.isLocating(this.listener.mapView)) {
            CListGMapView.getMap(this.listener.mapView).setMyLocationEnabled(false);
            CListGMapView.getLocateButton(this.listener.mapView).setBackgroundResource(
                    R.drawable.bd_btn_location_off);
            CListGMapView.getMap(this.listener.mapView).getUiSettings()
                    .setCompassEnabled(false);
            CListGMapView.setLocating(this.listener.mapView, false);
        } else {
            CListGMapView.getMap(this.listener.mapView).setMyLocationEnabled(true);
            CListGMapView.getLocateButton(this.listener.mapView).setBackgroundResource(
                    R.drawable.bd_btn_location_on);
            CListGMapView.getMap(this.listener.mapView).getUiSettings()
                    .setCompassEnabled(true);
            // The flag is set to on before the settings check, so the button shows on even when
            // the user is sent to settings.
            CListGMapView.setLocating(this.listener.mapView, true);
            if (!CListGMapView.isLocationServiceEnabled(this.listener.mapView)) {
                Intent intent = new Intent(
                        Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                // Nothing here recentres after the user returns from settings; the next tap turns
                // locating off.
                this.listener.mapView.startActivity(intent);
            } else if (CListGMapView.getLocationClient(this.listener.mapView) != null
                    && CListGMapView.getLocationClient(this.listener.mapView).isConnected()
                    && CListGMapView.getLocationClient(this.listener.mapView).getLastLocation() != null) {
                // Centres on the last known location at zoom 14, only when the client exists, is
                // connected and has a location.
                CListGMapView.getMap(this.listener.mapView).animateCamera(
                        CameraUpdateFactory.newLatLngZoom(
                                new LatLng(CListGMapView.getLocationClient(this.listener.mapView).getLastLocation()
                                        .getLatitude(), CListGMapView.getLocationClient(
                                        this.listener.mapView).getLastLocation()
                                        .getLongitude()), 14f));
            }
        }
    }
}
