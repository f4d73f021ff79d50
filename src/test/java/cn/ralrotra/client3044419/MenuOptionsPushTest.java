/*
 * Robolectric tests of push messages, the background poll, the slide menu, the options list and
 * account tasks. Push broadcasts and the CheckNewService poll post notifications keyed by message
 * id; tapping one goes through AlarmAlert to the screen the message points to. Shared state lives
 * in statics (ApiConfig.loginStr, MyApplication.userInfo, BaseActivity.menuItems) and in the
 * server fixture's JSON. So signOut resets the statics after each test, and every edit to the JSON
 * is undone in a finally block or right after use. setUp opens the notification hours to the
 * widest setting.
 */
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
import android.widget.ImageView;
import android.widget.ListView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

import unnamed.ActionCodes;
import unnamed.ApiConfig;
import unnamed.LoginCheckTask;
import unnamed.LoginResult;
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

   @After
   public void signOut() {
      ApiConfig.loginStr = "";
      MyApplication.userInfo = null;
      MyApplication.navigator.logout();
      BaseActivity.menuItems = new ArrayList<RequestParams>();
   }

   private void hours(String start, String end) {
      // Writes to the default preference file name, the package name plus _preferences, the same
      // file the settings screen stores its values in.
      app.getSharedPreferences("cn.ralrotra.client3044419_preferences", 0).edit().putString("starttime", start).putString("endtime", end).commit();
   }

   private void push(long id, String text) {
      // NewLastID becomes the notification id and NewContent its text; the other extras are sent
      // along unchanged.
      Intent intent = new Intent("android.cn.zhui.push3044419");
      intent.putExtra("SCID", 5).putExtra("NewLastID", id).putExtra("NewContent", text).putExtra("ZhuiType", 1).putExtra("ZhuiID", 12);
      app.sendBroadcast(intent);
      // Runs the queued main-thread work so the broadcast is fully handled before the caller
      // asserts.
      shadowOf(Looper.getMainLooper()).idle();
   }

   private static String text(Notification n) {
      // Reads the body text the notification was built with.
      return n.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
   }

   @Test
   public void eachNotificationOpensItsOwnMessage() {
      // Two pushes back to back check that notification 101 keeps its own intent extras after 102
      // is posted.
      push(101, "第一条");
      push(102, "第二条");
      Notification first = shadowOf(notifications).getNotification(101);
      assertEquals("第一条", shadowOf(first.contentIntent).getSavedIntent().getStringExtra("NewContent"));
   }

   @Test
   public void noNotificationOutsideTheHoursOrWhenTurnedOff() {
      // Start and end are both set to the hour after now; at 23:xx, for example, both become "0".
      // The % 24 keeps the value within 0 to 23, and the current hour lies outside this setting,
      // so nothing is posted.
      String next = String.valueOf((Calendar.getInstance().get(Calendar.HOUR_OF_DAY) + 1) % 24);
      hours(next, next);
      push(101, "不在时段");
      assertEquals(0, shadowOf(notifications).size());
      hours("0", "23");
      // Back inside the hours but with the bgnotification switch off, still nothing is posted.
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
      // The empty stored login counts as signed out, so no service is started at boot.
      assertNull(shadowOf(app).getNextStartedService());
      app.getSharedPreferences("login", 0).edit().putString("loginstr", "u1-session").commit();
      // With a login stored, the destroy broadcast starts CheckNewService again and copies the
      // stored login into ApiConfig.loginStr.
      app.sendBroadcast(new Intent("cn.ralrotra.push.destroy"));
      shadowOf(Looper.getMainLooper()).idle();
      assertEquals(CheckNewService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
      assertEquals("u1-session", ApiConfig.loginStr);
   }

   /** Signs in and runs the poll once, as its alarm does; returns the alarm. */
   private AlarmManager poll() throws Exception {
      ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
      // An active, connected Wi-Fi network and background data allowed give the poll a network to
      // use.
      shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
      shadowOf(cm).setBackgroundDataSetting(true);
      signIn();
      // Creating the service schedules a repeating alarm; 21600000 ms is six hours.
      CheckNewService service = Robolectric.buildService(CheckNewService.class).create().get();
      AlarmManager alarms = service.getSystemService(AlarmManager.class);
      assertEquals(21600000, shadowOf(alarms).peekNextScheduledAlarm().getIntervalMs());
      // Sending the alarm's PendingIntent by hand runs the poll once without waiting out the
      // interval.
      shadowOf(alarms).peekNextScheduledAlarm().operation.send();
      // The fixture's messages end with id 102, so its notification shows the poll has finished.
      until(() -> shadowOf(notifications).getNotification(102) != null);
      return alarms;
   }

   @Test
   public void thePollFetchesTheMessagesAfterTheLastOneSeen() throws Exception {
      AlarmManager alarms = poll();
      assertEquals("春季新品上架", text(shadowOf(notifications).getNotification(101)));
      // Clearing the posted notifications lets the second poll's output be checked on its own.
      notifications.cancelAll();
      // Appends message 103; the next poll must bring only what follows the last id seen, so 101
      // must not be posted again.
      server.data.getJSONObject("push").getJSONArray("messages").put(new JSONObject().put("newLastId", 103).put("newContent", "新消息"));
      try {
         shadowOf(alarms).peekNextScheduledAlarm().operation.send();
         until(() -> shadowOf(notifications).getNotification(103) != null);
         assertNull(shadowOf(notifications).getNotification(101));
      } finally {
         // Removes the appended entry, at index 2 after the two existing messages, so other tests
         // see the original list.
         server.data.getJSONObject("push").getJSONArray("messages").remove(2);
      }
   }

   /** Taps notification id and its alert's 查看; returns the screen that opens. */
   private BaseActivity openNotified(int id, String text) {
      // AlarmAlert is started with the exact intent saved in the notification. It shows the
      // message in a dialog, and its positive button finishes it and starts the target screen,
      // which is then built from that started intent.
      Notification n = shadowOf(notifications).getNotification(id);
      AlarmAlert alert = Robolectric.buildActivity(AlarmAlert.class, shadowOf(n.contentIntent).getSavedIntent()).setup().get();
      assertTrue(dialogTexts().contains(text));
      ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
      shadowOf(Looper.getMainLooper()).idle();
      assertTrue(alert.isFinishing());
      return Robolectric.buildActivity(BaseActivity.class, nextStarted(alert)).setup().get();
   }

   @Test
   public void aPolledMessageOpensItsArticleOrItem() throws Exception {
      poll();
      // Message 101 leads to an article view whose content loads asynchronously, hence the wait.
      cn.ralrotra.client3044419.view.ContentShowView article = (cn.ralrotra.client3044419.view.ContentShowView) openNotified(101, "春季新品上架").contentLayout.getChildAt(0);
      until(() -> ContentTest.shown(article).contains("春季新品：玫瑰、薄荷、竹炭手工皂。"));
      // Message 102 leads to an item screen showing the name and price.
      BaseActivity item = openNotified(102, "周末满百减二十");
      assertTrue(texts(item).containsAll(Arrays.asList("玫瑰手工皂", "¥29.00")));
   }

   @Test
   public void settingsSwitchThePollAndShowTheirValues() {
      LocalSettingsActivity settings = Robolectric.buildActivity(LocalSettingsActivity.class).setup().get();
      CheckBoxPreference notification = (CheckBoxPreference) settings.findPreference("bgnotification");
      // Calls the change listener directly with the new value, as a user toggle would; turning
      // notifications off sets the summary and stops CheckNewService.
      notification.getOnPreferenceChangeListener().onPreferenceChange(notification, false);
      assertEquals("已关闭", notification.getSummary().toString());
      assertEquals(CheckNewService.class.getName(), shadowOf(settings).getNextStoppedService().getComponent().getClassName());
      ListPreference interval = (ListPreference) settings.findPreference("interval");
      // 86400000 ms is one day: the value is stored as that string, shown as 每天, and the service
      // is started again.
      interval.getOnPreferenceChangeListener().onPreferenceChange(interval, "86400000");
      assertEquals("每天", interval.getSummary().toString());
      assertEquals("86400000", settings.getSharedPreferences("cn.ralrotra.client3044419_preferences", 0).getString("interval", ""));
      assertEquals(CheckNewService.class.getName(), shadowOf(settings).getNextStartedService().getComponent().getClassName());
      ListPreference start = (ListPreference) settings.findPreference("starttime");
      start.getOnPreferenceChangeListener().onPreferenceChange(start, "8");
      assertEquals("8点", start.getSummary().toString());
   }

   /**
    * Returns the first adapter row whose texts include label, building each row fresh with no
    * convertView. The row is not attached to the list, so performClick on it reaches only
    * listeners set on the row itself. Throws AssertionError naming label when no row matches.
    */
   static View row(ListView list, String label) {
      for (int i = 0; i < list.getAdapter().getCount(); i++) {
         View row = list.getAdapter().getView(i, null, list);
         if (texts(row).contains(label)) {
            return row;
         }
      }
      throw new AssertionError(label);
   }

   @Test
   public void theSlideMenuTogglesAndRunsItsRows() throws Exception {
      signIn();
      // Adds an entry with id 800 and a null title before main loads the menu, to check the icon
      // of an untitled action.
      JSONArray menu = server.data.getJSONObject("home").getJSONArray("menu");
      menu.put(new JSONObject().put("actionId", 800).put("title", JSONObject.NULL));
      main home = Robolectric.buildActivity(main.class).setup().get();
      // menuBar exists only after the home data has arrived.
      until(() -> home.menuBar != null);
      // Takes the added entry out again once home has read it, leaving the fixture as it was.
      menu.remove(menu.length() - 1);
      assertFalse(MyApplication.instance.mapAuthorized);
      // The menu toggle is the first child of the bar that holds titleView.
      View toggle = ((ViewGroup) home.titleView.getParent()).getChildAt(0);
      toggle.performClick();
      // Runs delayed main-looper work for up to one second before the menu's visibility is read.
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
      assertEquals(View.VISIBLE, home.menuBar.getVisibility());
      ListView list = (ListView) home.menuBar.getChildAt(0);
      // The last row is the added untitled entry; it still gets the action_icon_a800 icon.
      View untitled = list.getAdapter().getView(list.getCount() - 1, null, list);
      assertEquals(R.drawable.action_icon_a800, shadowOf(untitled.findViewById(R.id.menu_action_image).getBackground()).getCreatedFromResId());
      View nearby = row(list, "附近的店");
      assertEquals(R.drawable.action_icon_nearby, shadowOf(nearby.findViewById(R.id.menu_action_image).getBackground()).getCreatedFromResId());
      // Running a row starts a BaseActivity for its action, and a second later the menu is gone.
      row(list, "我的订单").performClick();
      BaseActivity orders = Robolectric.buildActivity(BaseActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
      until(() -> texts(orders).containsAll(Arrays.asList("玫瑰手工皂 ×2\n待收货  合计 ¥58.00", "皂盒 ×1\n已完成  合计 ¥15.00")));
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
      assertEquals(View.GONE, home.menuBar.getVisibility());
      // The row view kept from earlier still runs its action after the menu has closed.
      nearby.performClick();
      BaseActivity shops = Robolectric.buildActivity(BaseActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
      until(() -> texts(shops).contains("老街面馆"));
   }

   @Test
   public void onAScreenTheMenuSharesItsTitleOpensTheAddressesAndGoesBack() {
      Robolectric.buildActivity(main.class).setup();
      // Waits for home to fill the static BaseActivity.menuItems, which the menu of any later
      // screen shows.
      until(() -> !BaseActivity.menuItems.isEmpty());
      RequestParams action = new RequestParams();
      action.title = "我的订单";
      // The request's title is the screen's title, and sharing sends it as the text.
      BaseActivity screen = Robolectric.buildActivity(BaseActivity.class, new Intent(app, BaseActivity.class).putExtra("ActionItem", action)).setup().get();
      ListView list = (ListView) screen.menuBar.getChildAt(0);
      row(list, "分享").performClick();
      // Sharing goes through a chooser, so the actual share intent is its EXTRA_INTENT.
      Intent shared = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
      assertEquals("我的订单", shared.getStringExtra(Intent.EXTRA_TEXT));
      row(list, "我的地址").performClick();
      assertEquals(ActionCodes.MY_ADDRESSES, ((RequestParams) shadowOf(screen).getNextStartedActivity().getSerializableExtra("ActionItem")).actionId);
      row(list, "返回").performClick();
      assertTrue(screen.isFinishing());
   }

   /** The options list as the user center opens it, for a user whose account rows are hidden or not. */
   private OptionListActivity options(boolean hideAccount) {
      // userInfo is static; hideAccount is the string "1" to hide the account rows and "0" to show
      // them.
      MyApplication.userInfo = new LoginResult.UserInfo();
      MyApplication.userInfo.hideAccount = hideAccount ? "1" : "0";
      RequestParams center = new RequestParams();
      center.actionId = ActionCodes.WESHOP_USER_INFO;
      BaseActivity screen = Robolectric.buildActivity(BaseActivity.class, new Intent(app, BaseActivity.class).putExtra("ActionItem", center)).setup().get();
      // The options button on the user-center screen starts OptionListActivity for a result, and
      // the test builds the activity from that intent.
      screen.findViewById(R.id.wsu_options).performClick();
      return Robolectric.buildActivity(OptionListActivity.class, shadowOf(screen).getNextStartedActivityForResult().intent).setup().get();
   }

   private void signIn() throws Exception {
      // Maps the session string to user id 1001 in the server's account data and makes it the
      // app's current login.
      server.data.getJSONObject("account").getJSONObject("sessions").put("u1-session", "1001");
      ApiConfig.loginStr = "u1-session";
   }

   @Test
   public void theOptionsListOpensSettingsAndTheAccount() {
      OptionListActivity options = options(false);
      assertEquals(Arrays.asList("本地设置", "账号管理", "检查更新", "退出登录"), texts(options.listView));
      row(options.listView, "本地设置").performClick();
      assertEquals(LocalSettingsActivity.class.getName(), shadowOf(options).getNextStartedActivity().getComponent().getClassName());
      row(options.listView, "账号管理").performClick();
      // 账号管理 asks for confirmation first; accepting opens ManageAccountActivity with isExtends set
      // to true.
      ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
      shadowOf(Looper.getMainLooper()).idle();
      Intent manage = shadowOf(options).getNextStartedActivity();
      assertEquals(ManageAccountActivity.class.getName(), manage.getComponent().getClassName());
      assertTrue(manage.getBooleanExtra("isExtends", false));
   }

   @Test
   public void hidingTheAccountKeepsEachRowsIcon() {
      OptionListActivity options = options(true);
      // With the account hidden, the remaining rows must keep their own icons, e.g. 检查更新 still
      // shows icon_menu2.
      assertFalse(texts(options.listView).contains("账号管理"));
      View update = row(options.listView, "检查更新");
      assertEquals(R.drawable.icon_menu2, shadowOf(((ImageView) update.findViewById(R.id.option_icon)).getDrawable()).getCreatedFromResId());
   }

   @Test
   public void theUpdateCheckOffersTheNewVersionOrTellsWhyNot() throws Exception {
      OptionListActivity options = options(false);
      row(options.listView, "检查更新").performClick();
      // The fixture offers version 2.1.0, and accepting opens a download link ending in that
      // version's apk name.
      until(() -> dialogTexts().contains("发现新版本：微店\n版本：2.1.0\n日期：2026-03-01"));
      ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
      shadowOf(Looper.getMainLooper()).idle();
      assertTrue(shadowOf(options).getNextStartedActivity().getDataString().endsWith("/download/client3044419-2.1.0.apk"));
      JSONObject update = server.data.getJSONObject("update");
      // An empty version counts as no update available.
      update.put("version", "");
      try {
         row(options.listView, "检查更新").performClick();
         until(() -> dialogTexts().contains("已是最新版本"));
         // Without any update data, the check reports server_conn_fail.
         server.data.remove("update");
         row(options.listView, "检查更新").performClick();
         until(() -> dialogTexts().contains(app.getString(R.string.server_conn_fail)));
      } finally {
         // Puts the update object back with its version restored.
         server.data.put("update", update.put("version", "2.1.0"));
      }
   }

   @Test
   public void aFailedLogoutStaysOnTheList() throws Exception {
      // A login the server doesn't know makes logout fail: the list stays open and the progress
      // dialog is dismissed.
      ApiConfig.loginStr = "unknown";
      OptionListActivity options = options(false);
      row(options.listView, "退出登录").performClick();
      ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
      until(() -> "退出登录失败".equals(ShadowToast.getTextOfLatestToast()));
      assertFalse(options.isFinishing());
      assertFalse(OptionListActivity.getProgressDialog(options).isShowing());
      // Toasts are reset so the next wait can only pass on a new toast.
      ShadowToast.reset();
      // With the server stopped, the network failure must show the same toast and also close the
      // progress dialog; the finally block restarts the server for later tests.
      server.stop();
      try {
         row(options.listView, "退出登录").performClick();
         ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
         until(() -> "退出登录失败".equals(ShadowToast.getTextOfLatestToast()));
      } finally {
         server.start();
      }
      assertFalse(OptionListActivity.getProgressDialog(options).isShowing());
   }

   @Test
   public void theLoginCheckCopiesTheSignedInUser() throws Exception {
      signIn();
      main home = Robolectric.buildActivity(main.class).setup().get();
      // LoginCheckTask runs with the signed-in session and copies the user's name and id into
      // MyApplication's static fields.
      new LoginCheckTask(home).execute();
      until(() -> "zhangsan".equals(MyApplication.userName));
      assertEquals(1001, MyApplication.userId);
   }
}
