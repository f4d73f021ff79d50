/*
 * Robolectric tests for the map card, map list, location and shake screens, each reached the way a
 * user would reach it. main is started, DialogHelper.openAction runs a RequestParams built by
 * action, and the Intent it starts becomes a controller for the expected activity. Tests that
 * touch location or sensors set up the platform shadows first. Static accessors on CListGMapView
 * and CListMapView expose the map state that the assertions read.
 */
package cn.ralrotra.client3044419;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.android.gms.maps.GoogleMap;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import cn.ralrotra.client3044419.view.CListGMapView;
import cn.ralrotra.client3044419.view.CListMapView;
import cn.ralrotra.client3044419.view.CShakeView;
import unnamed.ActionCodes;
import unnamed.DialogHelper;
import unnamed.RequestParams;

public class MapsTest extends AppTestBase {
   /**
    * Builds the request that DialogHelper.openAction runs: code is an ActionCodes constant
    * choosing the kind of screen, and param names the shop, place list or shake set, e.g.
    * action(ActionCodes.MAP_CARD, "tianhe").
    */
   private static RequestParams action(int code, String param) {
      RequestParams action = new RequestParams();
      action.actionId = code;
      action.actionParam = param;
      return action;
   }

   /** Opens action from the home screen and starts the screen it asks for. */
   private static <T extends BaseActivity> ActivityController<T> open(Class<T> type, RequestParams action) {
      main home = Robolectric.buildActivity(main.class).setup().get();
      DialogHelper.openAction(home, action, null);
      // A lambda can only read effectively final locals, so a one-element array receives the
      // Intent; the condition both polls getNextStartedActivity and stores the first non-null
      // result.
      Intent[] started = new Intent[1];
      until(() -> (started[0] = shadowOf(home).getNextStartedActivity()) != null);
      // Fails at once if the action opened a different activity than the caller asked for.
      assertEquals(type.getName(), started[0].getComponent().getClassName());
      // The controller is returned unstarted, so each test can choose setup() or setup(Bundle) and
      // drive the lifecycle itself.
      return Robolectric.buildActivity(type, started[0]);
   }

   @Test
   public void theMapKeyCheckRefusesAtStart() {
      // The map check has already run when the application starts: it leaves mapAuthorized false
      // and shows the map_error text as a toast.
      assertFalse(MyApplication.instance.mapAuthorized);
      assertEquals(0x7f0700c0, R.string.map_error);
      assertEquals(RuntimeEnvironment.getApplication().getString(R.string.map_error), ShadowToast.getTextOfLatestToast());
   }

   @Test
   public void theMapCardShowsTheShopAndCallsIt() {
      MapCardActivity card = open(MapCardActivity.class, action(ActionCodes.MAP_CARD, "tianhe")).setup().get();
      assertTrue(texts(card).containsAll(java.util.Arrays.asList("天河店", "广州市天河路 208 号", "1.2 公里", "020-38880001")));
      assertEquals("天河店", card.titleView.getText().toString());
      ImageView map = card.findViewById(R.id.map_image);
      // The image tag is a path ending in a file name. The regex drops everything up to the last
      // slash and .png is removed, so a screen width of 480 gives map_tianhe_480x240, a map half
      // as tall as it is wide.
      assertEquals("map_tianhe_" + card.screenWidth + "x" + card.screenWidth / 2, ((String) map.getTag()).replaceAll(".*/", "").replace(".png", ""));
      card.findViewById(R.id.map_card_call).performClick();
      // Calling the shop starts ACTION_DIAL with a tel: URI built from the number shown on the
      // card.
      Intent dial = shadowOf(card).getNextStartedActivity();
      assertEquals(Intent.ACTION_DIAL, dial.getAction());
      assertEquals("tel:020-38880001", dial.getDataString());
   }

   @Test
   public void anUnknownShopShowsTheServersMessage() {
      main home = Robolectric.buildActivity(main.class).setup().get();
      DialogHelper.openAction(home, action(ActionCodes.MAP_CARD, "nowhere"), null);
      until(() -> dialogTexts().contains("没有这家店"));
      // When the shop is refused, only the dialog appears and no activity is started.
      assertNull(shadowOf(home).getNextStartedActivity());
   }

   @Test
   public void theMapListCentresOnAPlaceAndKeepsItThroughPauseAndRestore() {
      // Kept in a variable because the same request is put into a fresh Intent when the screen is
      // rebuilt below.
      RequestParams list = action(ActionCodes.MAP_LIST, "stores");
      ActivityController<BaseActivity> screen = open(BaseActivity.class, list).setup();
      ListView places = PagesTest.find(screen.get().contentLayout, ListView.class);
      // The list fills asynchronously, so wait for both places before reading row 1.
      until(() -> places.getAdapter() != null && places.getAdapter().getCount() == 2);
      assertEquals("北京路店\n广州市北京路 101 号", places.getAdapter().getItem(1));
      // Clicking position 1 centres the map on that place; 23125500 in E6 form (microdegrees) is
      // latitude 23.1255.
      places.performItemClick(null, 1, 1);
      assertEquals(23125500, CListMapView.getMapView().getMapCenter().getLatitudeE6());
      // Activity pause and resume must be forwarded to the static map view, which tracks its own
      // paused state.
      screen.pause();
      assertTrue(CListMapView.getMapView().isPaused());
      screen.resume();
      assertFalse(CListMapView.getMapView().isPaused());
      Bundle state = new Bundle();
      // State is saved and then the activity is torn down completely, so the check below can only
      // pass if the centre comes back from the Bundle.
      screen.saveInstanceState(state).stop().destroy();
      // A new Intent carries the same request under the "ActionItem" extra, as the started Intent
      // did.
      Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseActivity.class).putExtra("ActionItem", list);
      Robolectric.buildActivity(BaseActivity.class, intent).setup(state);
      // Longitude 113.2694 degrees, in E6 form, comes back from the saved state.
      assertEquals(113269400, CListMapView.getMapView().getMapCenter().getLongitudeE6());
   }

   @Test
   public void anUnknownMapListShowsTheServersMessage() {
      open(BaseActivity.class, action(ActionCodes.MAP_LIST, "none")).setup();
      until(() -> dialogTexts().contains("没有这个地点列表"));
   }

   private static LocationManager locationManager() {
      return (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
   }

   @Test
   public void locateMeTurnsOnAndMovesToTheLastLocationThenOff() {
      // Location is on, with GPS enabled and a last known fix at 23.1, 113.3, so the first tap has
      // a position to move to.
      shadowOf(locationManager()).setLocationEnabled(true);
      shadowOf(locationManager()).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
      Location here = new Location(LocationManager.GPS_PROVIDER);
      here.setLatitude(23.1);
      here.setLongitude(113.3);
      shadowOf(locationManager()).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
      BaseActivity screen = open(BaseActivity.class, action(ActionCodes.GOOGLE_MAP_LIST, "stores")).setup().get();
      CListGMapView view = (CListGMapView) screen.contentLayout.getChildAt(0);
      GoogleMap map = CListGMapView.getMap(view);
      // The first tap turns locating on: the my-location layer and compass come on, the camera
      // moves to the fix at zoom 14 and the button switches to its "on" drawable.
      CListGMapView.getLocateButton(view).performClick();
      until(() -> CListGMapView.isLocating(view));
      assertTrue(map.isMyLocationEnabled() && map.getUiSettings().isCompassEnabled());
      assertEquals(23.1, map.getCameraPosition().target.latitude, 1e-9);
      assertEquals(14f, map.getCameraPosition().zoom, 0f);
      assertEquals(R.drawable.bd_btn_location_on, shadowOf(CListGMapView.getLocateButton(view).getBackground()).getCreatedFromResId());
      // The second tap reverses all of that and starts no activity.
      CListGMapView.getLocateButton(view).performClick();
      until(() -> !CListGMapView.isLocating(view));
      assertFalse(map.isMyLocationEnabled() || map.getUiSettings().isCompassEnabled());
      assertNull(shadowOf(screen).getNextStartedActivity());
      // with no fix yet the camera stays where it is
      shadowOf(locationManager()).setLastKnownLocation(LocationManager.GPS_PROVIDER, null);
      // The third tap still turns locating on, and the camera stays at the 23.1 left by the first
      // tap.
      CListGMapView.getLocateButton(view).performClick();
      until(() -> CListGMapView.isLocating(view));
      assertEquals(23.1, map.getCameraPosition().target.latitude, 1e-9);
   }

   @Test
   public void locateMeWithLocationOffOpensTheLocationSettings() {
      // With both providers off, a tap opens the system location settings instead of moving the
      // camera, which stays at latitude 0.
      shadowOf(locationManager()).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
      shadowOf(locationManager()).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
      BaseActivity screen = open(BaseActivity.class, action(ActionCodes.GOOGLE_MAP_LIST, "stores")).setup().get();
      CListGMapView view = (CListGMapView) screen.contentLayout.getChildAt(0);
      CListGMapView.getLocateButton(view).performClick();
      until(() -> CListGMapView.isLocating(view));
      assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(screen).getNextStartedActivity().getAction());
      assertEquals(0, CListGMapView.getMap(view).getCameraPosition().target.latitude, 0);
   }

   @Test
   public void aShakeShowsWhatItGivesUntilTheLimit() {
      SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
      // An accelerometer is registered with the shadow SensorManager so the shake view has a
      // sensor to listen to.
      Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
      shadowOf(sensors).addSensor(accelerometer);
      BaseActivity screen = open(BaseActivity.class, action(ActionCodes.SHAKE, "daily")).setup().get();
      CShakeView view = (CShakeView) screen.contentLayout.getChildAt(0);
      // Each run sends one strong reading, with large x and y values on top of gravity on z,
      // unlike the resting {0, 0, 9.8} sent next.
      Runnable shake = () -> shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] {12, 9, 9.8f}).build());
      shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] {0, 0, 9.8f}).build());
      // A resting reading triggers nothing, so the result text, the view's second text, is still
      // empty.
      assertEquals("", texts(view).get(1));
      shake.run();
      until(() -> texts(view).contains("五元优惠券\n满 50 元可用"));
      // A repeat shake with no clock advance leaves the first result in place.
      shake.run();
      until(() -> true);
      assertTrue(texts(view).contains("五元优惠券\n满 50 元可用"));
      // Moving the clock on one second lets the next shake count and produce the next result.
      ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
      shake.run();
      until(() -> texts(view).contains("谢谢参与\n明天再来"));
      ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
      shake.run();
      // After two counted shakes, the next one brings the limit message in a dialog instead of a
      // result.
      until(() -> dialogTexts().contains("摇一摇的次数已用完"));
   }
}
