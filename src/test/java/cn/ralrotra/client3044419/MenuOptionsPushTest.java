package cn.ralrotra.client3044419;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;
import java.util.Calendar;

import unnamed.ApiConfig;
import unnamed.RequestParams;

public class MenuOptionsPushTest extends AppTestBase {
   private Application app;
   private NotificationManager notifications;

   @Before
   public void setUp() {
      app = RuntimeEnvironment.getApplication();
      notifications = app.getSystemService(NotificationManager.class);
      hours("0", "23");
   }

   private void hours(String start, String end) {
      app.getSharedPreferences("cn.ralrotra.client3044419_preferences", 0).edit().putString("starttime", start).putString("endtime", end).commit();
   }

   private void push(long id, String text) {
      Intent intent = new Intent("android.cn.zhui.push3044419");
      intent.putExtra("SCID", 5).putExtra("NewLastID", id).putExtra("NewContent", text).putExtra("ZhuiType", 1).putExtra("ZhuiID", 12);
      app.sendBroadcast(intent);
      shadowOf(Looper.getMainLooper()).idle();
   }

   private static String text(Notification n) {
      return n.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
   }

   @Test
   public void aPushedMessageIsNotifiedAndOpensItsContent() {
      push(101, "春季新品上架");
      Notification n = shadowOf(notifications).getNotification(101);
      assertEquals("春季新品上架", text(n));
      AlarmAlert alert = Robolectric.buildActivity(AlarmAlert.class, shadowOf(n.contentIntent).getSavedIntent()).setup().get();
      assertTrue(dialogTexts().contains("春季新品上架"));
      ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
      shadowOf(Looper.getMainLooper()).idle();
      RequestParams action = (RequestParams) shadowOf(alert).getNextStartedActivity().getSerializableExtra("ActionItem");
      assertEquals(1, action.actionId);
      assertEquals("12", action.sourceId);
      assertTrue(alert.isFinishing());
   }

   @Test
   public void eachNotificationOpensItsOwnMessage() {
      push(101, "第一条");
      push(102, "第二条");
      Notification first = shadowOf(notifications).getNotification(101);
      assertEquals("第一条", shadowOf(first.contentIntent).getSavedIntent().getStringExtra("NewContent"));
   }

   @Test
   public void noNotificationOutsideTheHoursOrWhenTurnedOff() {
      String next = String.valueOf((Calendar.getInstance().get(Calendar.HOUR_OF_DAY) + 1) % 24);
      hours(next, next);
      push(101, "不在时段");
      assertEquals(0, shadowOf(notifications).size());
      hours("0", "23");
      app.getSharedPreferences("cn.ralrotra.client3044419_preferences", 0).edit().putBoolean("bgnotification", false).commit();
      push(101, "已关闭");
      assertEquals(0, shadowOf(notifications).size());
   }

   @Test
   public void bootStartsThePollOnlyForASignedInUser() {
      // a stored empty login, as read back from the preferences file: another String than ""
      app.getSharedPreferences("login", 0).edit().putString("loginstr", new String("")).commit();
      app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
      shadowOf(Looper.getMainLooper()).idle();
      assertNull(shadowOf(app).getNextStartedService());
      app.getSharedPreferences("login", 0).edit().putString("loginstr", "u1-session").commit();
      app.sendBroadcast(new Intent("cn.ralrotra.push.destroy"));
      shadowOf(Looper.getMainLooper()).idle();
      assertEquals(CheckNewService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
      assertEquals("u1-session", ApiConfig.loginStr);
   }

   @Test
   public void thePollFetchesTheMessagesAfterTheLastOneSeen() throws Exception {
      ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
      shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
      shadowOf(cm).setBackgroundDataSetting(true);
      ApiConfig.loginStr = "u1-session";
      CheckNewService service = Robolectric.buildService(CheckNewService.class).create().get();
      AlarmManager alarms = service.getSystemService(AlarmManager.class);
      assertEquals(21600000, shadowOf(alarms).peekNextScheduledAlarm().getIntervalMs());
      shadowOf(alarms).peekNextScheduledAlarm().operation.send();
      until(() -> shadowOf(notifications).getNotification(102) != null);
      assertEquals("春季新品上架", text(shadowOf(notifications).getNotification(101)));
      notifications.cancelAll();
      server.data.getJSONObject("push").getJSONArray("messages").put(new JSONObject().put("newLastId", 103).put("newContent", "新消息"));
      try {
         shadowOf(alarms).peekNextScheduledAlarm().operation.send();
         until(() -> shadowOf(notifications).getNotification(103) != null);
         assertNull(shadowOf(notifications).getNotification(101));
      } finally {
         server.data.getJSONObject("push").getJSONArray("messages").remove(2);
      }
   }

   @Test
   public void settingsSwitchThePollAndShowTheirValues() {
      LocalSettingsActivity settings = Robolectric.buildActivity(LocalSettingsActivity.class).setup().get();
      CheckBoxPreference notification = (CheckBoxPreference) settings.findPreference("bgnotification");
      notification.getOnPreferenceChangeListener().onPreferenceChange(notification, false);
      assertEquals("已关闭", notification.getSummary().toString());
      assertEquals(CheckNewService.class.getName(), shadowOf(settings).getNextStoppedService().getComponent().getClassName());
      ListPreference interval = (ListPreference) settings.findPreference("interval");
      interval.getOnPreferenceChangeListener().onPreferenceChange(interval, "86400000");
      assertEquals("每天", interval.getSummary().toString());
      assertEquals("86400000", settings.getSharedPreferences("cn.ralrotra.client3044419_preferences", 0).getString("interval", ""));
      assertEquals(CheckNewService.class.getName(), shadowOf(settings).getNextStartedService().getComponent().getClassName());
      ListPreference start = (ListPreference) settings.findPreference("starttime");
      start.getOnPreferenceChangeListener().onPreferenceChange(start, "8");
      assertEquals("8点", start.getSummary().toString());
   }

   private static View row(ListView list, String label) {
      for (int i = 0; i < list.getAdapter().getCount(); i++) {
         View row = list.getAdapter().getView(i, null, list);
         if (texts(row).contains(label)) {
            return row;
         }
      }
      throw new AssertionError(label);
   }

   @Test
   public void theSlideMenuTogglesAndRunsItsRows() {
      main home = Robolectric.buildActivity(main.class).setup().get();
      until(() -> home.menuBar != null);
      assertFalse(MyApplication.instance.mapAuthorized);
      View toggle = ((ViewGroup) home.titleView.getParent()).getChildAt(0);
      toggle.performClick();
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
      assertEquals(View.VISIBLE, home.menuBar.getVisibility());
      ListView list = (ListView) home.menuBar.getChildAt(0);
      View orders = row(list, "我的订单");
      assertEquals(R.drawable.action_icon_order, shadowOf(orders.findViewById(R.id.menu_action_image).getBackground()).getCreatedFromResId());
      orders.performClick();
      RequestParams action = (RequestParams) shadowOf(home).getNextStartedActivity().getSerializableExtra("ActionItem");
      assertEquals(500, action.actionId);
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
      assertEquals(View.GONE, home.menuBar.getVisibility());
   }
}
