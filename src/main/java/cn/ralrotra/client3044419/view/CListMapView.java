/*
 * Vertical layout of a 200 dp map above a list of places. The place loading and list filling are
 * the static showPlaces, which CListGMapView also uses. showPlaces fetches the places in an
 * AsyncTask and reports a failure in a message dialog. Otherwise it fills the list with
 * name-and-address rows and hands a tapped place to the caller's callback. Here the callback
 * centres the map, and the constructor registers the view as the activity's mapList.
 */
package cn.ralrotra.client3044419.view;

import android.os.AsyncTask;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.baidu.mapapi.map.MapView;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.function.Consumer;

import cn.ralrotra.client3044419.BaseActivity;
import cn.ralrotra.client3044419.R;
import unnamed.StatusInfo;
import unnamed.ApiHelper;
import unnamed.DialogHelper;
import unnamed.NetworkUtil;
import unnamed.RequestParams;

/** A list of places under a map; a tap on a place centres the map on it. */
public class CListMapView extends LinearLayout {
   /** The server's answer for a map list. */
   public static class PlaceList {
      public StatusInfo status;
      public ArrayList<Place> items = new ArrayList<Place>();
   }

   public static class Place {
      public String name = "";
      public String address = "";
      public double latitude;
      public double longitude;
   }

   /**
    * The field is static, so it holds the map of the most recently built view, and getMapView
    * reads it without an instance.
    */
   private static MapView mapView;

   public CListMapView(BaseActivity activity, RequestParams action) {
      super(activity);
      setOrientation(VERTICAL);
      mapView = new MapView(activity);
      addView(mapView, new LayoutParams(LayoutParams.MATCH_PARENT, NetworkUtil.dipToPx(activity, 200)));
      ListView list = new ListView(activity);
      addView(list);
      activity.mapList = this;
      showPlaces(activity, action, list, place -> mapView.getController().setCenter(
            new GeoPoint((int) (place.latitude * 1E6), (int) (place.longitude * 1E6))));
   }

   public static MapView getMapView() {
      return mapView;
   }

   /** Loads the places of action into list, each row its name and address; a tap hands the place to onPick. */
   static void showPlaces(final BaseActivity activity, final RequestParams action, final ListView list, final Consumer<Place> onPick) {
      new AsyncTask<Void, Void, PlaceList>() {
         @Override
         protected PlaceList doInBackground(Void... params) {
            try {
               return ApiHelper.loadPlaces(activity, action.actionParam);
            } catch (Exception e) {
               ApiHelper.logError("CListMapView", action.actionParam, e);
               return null;
            }
         }

         @Override
         protected void onPostExecute(final PlaceList places) {
            if (places == null) {
               DialogHelper.showMessage(activity, activity.getString(R.string.server_conn_fail), null);
               return;
            }
            if (!places.status.success) {
               DialogHelper.showMessage(activity, places.status.message, places.status);
               return;
            }
            ArrayList<String> rows = new ArrayList<String>();
            for (Place place : places.items) {
               // Rows are built in the same order as places.items, so a list position indexes the
               // matching place.
               rows.add(place.name + "\n" + place.address);
            }
            list.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, rows));
            list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
               public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                  // places is the final parameter, so a click reads the list that this load
                  // returned.
                  onPick.accept(places.items.get(position));
               }
            });
         }
      }.execute();
   }
}
