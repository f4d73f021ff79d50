/*
 * Vertical layout of a 200 dp Google MapView, a locate button and a list of places. The
 * constructor starts connecting a LocationClient. It then loads the places through
 * CListMapView.showPlaces, with a callback that animates the camera to a tapped place. The locate
 * click listener works through the static accessors: the locating flag, the map, the button, the
 * location client and a check that GPS or network location is on.
 */
package cn.ralrotra.client3044419.view;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.android.gms.location.LocationClient;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;

import cn.ralrotra.client3044419.BaseActivity;
import cn.ralrotra.client3044419.R;
import unnamed.LocateClickListener;
import unnamed.NetworkUtil;
import unnamed.RequestParams;

/** A list of places under a Google map, with a "locate me" button; a tap on a place moves the map to it. */
public class CListGMapView extends LinearLayout {
   public Handler handler = new Handler();
   private boolean locating;
   private final GoogleMap map;
   private final View locateButton;
   private final LocationClient locationClient;

   public CListGMapView(BaseActivity activity, RequestParams action) {
      super(activity);
      setOrientation(VERTICAL);
      MapView mapView = new MapView(activity);
      map = mapView.getMap();
      addView(mapView, new LayoutParams(LayoutParams.MATCH_PARENT, NetworkUtil.dipToPx(activity, 200)));
      Button button = new Button(activity);
      button.setText(R.string.locate);
      button.setBackgroundResource(R.drawable.bd_btn_location_off);
      button.setOnClickListener(new LocateClickListener(this));
      addView(button);
      locateButton = button;
      locationClient = new LocationClient(activity);
      // connect is asynchronous, so the client may not be connected yet when the locate button is
      // first pressed.
      locationClient.connect();
      ListView list = new ListView(activity);
      addView(list);
      // Every picked place uses zoom 14; for example, a place at 31.2, 121.5 moves the camera
      // there at level 14.
      CListMapView.showPlaces(activity, action, list, place -> map.animateCamera(
            CameraUpdateFactory.newLatLngZoom(new LatLng(place.latitude, place.longitude), 14f)));
   }

   public void startActivity(Intent intent) {
      getContext().startActivity(intent);
   }

   public static boolean isLocating(CListGMapView view) {
      return view.locating;
   }

   /**
    * Returns the value just assigned, so a caller can set the flag and test it in one expression.
    */
   public static boolean setLocating(CListGMapView view, boolean locating) {
      return view.locating = locating;
   }

   public static GoogleMap getMap(CListGMapView view) {
      return view.map;
   }

   public static View getLocateButton(CListGMapView view) {
      return view.locateButton;
   }

   public static LocationClient getLocationClient(CListGMapView view) {
      return view.locationClient;
   }

   public static boolean isLocationServiceEnabled(CListGMapView view) {
      LocationManager manager = (LocationManager) view.getContext().getSystemService(Context.LOCATION_SERVICE);
      // Either provider being enabled is enough; with both off the result is false.
      return manager.isProviderEnabled(LocationManager.GPS_PROVIDER) || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
   }
}
