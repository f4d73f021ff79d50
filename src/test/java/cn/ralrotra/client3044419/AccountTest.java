/*
 * Robolectric tests of the account flows: username-and-password login from the account menu,
 * registration, username and password changes, logout, phone-code login, the shop user center and
 * the personal center. Screens are reached as the app reaches them, by clicking a menu row or
 * sending an action through DialogHelper.openAction, and then built from the Intent that was
 * started. State lives in the server's JSON (server.data), in ApiConfig.loginStr and in
 * MyApplication, so tests that edit server data put it back, and signOut clears the session after
 * each test.
 */
package cn.ralrotra.client3044419;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.ActionCodes;
import unnamed.ApiConfig;
import unnamed.DialogHelper;
import unnamed.RequestParams;

public class AccountTest extends AppTestBase {
   /**
    * Runs after every test, so a session started by one test cannot reach the next through the
    * navigator or the static userInfo.
    */
   @After
   public void signOut() {
      MyApplication.navigator.logout();
      MyApplication.userInfo = null;
   }

   /** Opens row of the account menu, as the app does, and starts the screen it asks for. */
   private static Activity fromMenu(int row) {
      // The menu is built with isExtends true. Its rows, in order, are change username, change
      // password, login and user info, as the first test checks.
      Intent menu = new Intent().putExtra("isExtends", true);
      ManageAccountActivity manage = Robolectric.buildActivity(ManageAccountActivity.class, menu).setup().get();
      ListView list = manage.listView;
      // Position and id are both the row index; getChildAt needs the list to have laid out its
      // rows during setup.
      list.performItemClick(list.getChildAt(row), row, row);
      // getNextStartedActivity removes the Intent from the queue, so each call sees only the
      // screen its own click started.
      Intent next = shadowOf(manage).getNextStartedActivity();
      try {
         // The class is loaded by the name in the Intent's component and built with that same
         // Intent so its extras reach onCreate; an unknown name becomes a RuntimeException.
         return Robolectric.buildActivity((Class<? extends Activity>) Class.forName(next.getComponent().getClassName()), next).setup().get();
      } catch (ClassNotFoundException e) {
         throw new RuntimeException(e);
      }
   }

   private static RequestParams action(int actionId, String actionParam) {
      RequestParams action = new RequestParams();
      action.actionId = actionId;
      action.actionParam = actionParam;
      return action;
   }

   /** Opens action through the app's dispatcher and starts the screen it asks for. */
   private static BaseActivity open(RequestParams action) {
      // A bare BaseActivity serves as the screen the action is opened from.
      BaseActivity from = Robolectric.buildActivity(BaseActivity.class).setup().get();
      DialogHelper.openAction(from, action, null);
      // A one-element array lets the lambda hand back the Intent it polled, since a lambda cannot
      // assign a local variable.
      Intent[] next = new Intent[1];
      until(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
      // Every screen the dispatcher starts is built as a BaseActivity from that Intent, whatever
      // class its component names.
      return Robolectric.buildActivity(BaseActivity.class, next[0]).setup().get();
   }

   private static BaseActivity open(int actionId) {
      return open(action(actionId, ""));
   }

   /** The screen that activity starts for its result (request code 60234) within a second, or null. */
   private static Intent startedForResult(Activity activity) {
      // Polls for up to one second of wall time and idles the main looper on each pass, so posted
      // work and callbacks get the chance to start the screen.
      for (long end = System.currentTimeMillis() + 1000; System.currentTimeMillis() < end; ) {
         shadowOf(android.os.Looper.getMainLooper()).idle();
         org.robolectric.shadows.ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
         // Starts with any other request code are taken off the queue and skipped.
         if (next != null && next.requestCode == 60234) {
            return next.intent;
         }
      }
      return null;
   }

   private static void type(Activity activity, int id, String text) {
      ((EditText) activity.findViewById(id)).setText(text);
   }

   private static JSONObject user(int index) throws Exception {
      // Reads the server's live account record, so a change made by a request shows up here; index
      // 1 is the account the tests sign in as 1002.
      return server.data.getJSONObject("account").getJSONArray("users").getJSONObject(index);
   }

   @Test
   public void accountMenuOpensItsFourScreens() {
      Class<?>[] screens = {ChangeUsernameActivity.class, ChangePasswordActivity.class, LoginActivity.class, UserInfoActivity.class};
      // Row n of the menu must open screens[n].
      for (int row = 0; row < 4; row++) {
         assertEquals(screens[row], fromMenu(row).getClass());
      }
   }

   @Test
   public void loginKeepsTheLoginString() {
      Activity login = fromMenu(2);
      // The spaces around the name check that the username stored below is trimmed.
      type(login, R.id.login_username, " zhangsan ");
      type(login, R.id.login_password, "123456");
      login.findViewById(R.id.login_btn).performClick();
      until(login::isFinishing);
      assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
      assertNotEquals("", ApiConfig.loginStr);
      assertEquals(ApiConfig.loginStr, login.getSharedPreferences("login", 0).getString("loginstr", null));
      assertEquals("zhangsan", login.getSharedPreferences("login", 0).getString("username", null));
      // Then the user center's options must show the stored name under account management.
      BaseActivity center = open(ActionCodes.WESHOP_USER_INFO);
      center.findViewById(R.id.wsu_options).performClick();
      // The options screen is built from the Intent the center started with request code 60234.
      OptionListActivity options = Robolectric.buildActivity(OptionListActivity.class, startedForResult(center)).setup().get();
      MenuOptionsPushTest.row(options.listView, "账号管理").performClick();
      assertTrue(dialogTexts().contains("当前账号：zhangsan"));
   }

   @Test
   public void wrongPasswordShowsTheServersMessageAndEmptyFieldsSendNothing() {
      Activity login = fromMenu(2);
      // A click with both fields empty comes first; the later checks rely on the server's message
      // and on loginStr still being empty.
      login.findViewById(R.id.login_btn).performClick();
      type(login, R.id.login_username, "zhangsan");
      type(login, R.id.login_password, "wrong");
      login.findViewById(R.id.login_btn).performClick();
      until(() -> dialogTexts().contains("用户名或密码错误"));
      assertFalse(login.isFinishing());
      assertEquals("", ApiConfig.loginStr);
   }

   @Test
   public void changePasswordChecksTheOldOne() throws Exception {
      // Account 1002's password on the server is abcdef, as the second attempt shows.
      CouponTest.login("1002");
      Activity screen = fromMenu(1);
      type(screen, R.id.change_password_old, "nope");
      type(screen, R.id.change_password_new, "newpass");
      screen.findViewById(R.id.change_password_btn).performClick();
      until(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
      assertFalse(screen.isFinishing());
      type(screen, R.id.change_password_old, "abcdef");
      screen.findViewById(R.id.change_password_btn).performClick();
      until(screen::isFinishing);
      assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
      assertEquals("newpass", user(1).getString("password"));
      // Puts the password back on the shared server data so later tests can still sign in.
      user(1).put("password", "abcdef");
   }

   @Test
   public void changeUserNameNeedsASession() throws Exception {
      // The first attempt is made while signed out.
      Activity screen = fromMenu(0);
      type(screen, R.id.change_username_old, "lisi");
      type(screen, R.id.change_username_new, "lisi2");
      screen.findViewById(R.id.change_username_btn).performClick();
      until(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
      CouponTest.login("1002");
      // The same screen retries after login without being rebuilt, so the session is read when the
      // button is clicked.
      screen.findViewById(R.id.change_username_btn).performClick();
      until(screen::isFinishing);
      assertEquals("lisi2", user(1).getString("userName"));
      assertEquals("lisi2", screen.getSharedPreferences("login", 0).getString("username", null));
      user(1).put("userName", "lisi");
   }

   @Test
   public void signedOutUserInfoOffersLoginAndRegister() {
      Activity info = fromMenu(3);
      // Signed out, the button opens the not-logged-in prompt; its neutral button starts
      // registration and finishes this screen.
      info.findViewById(R.id.user_info_logout).performClick();
      AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
      assertTrue(dialogTexts().contains(info.getString(R.string.not_logged_in)));
      prompt.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
      shadowOf(android.os.Looper.getMainLooper()).idle();
      assertEquals(RegActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
      assertTrue(info.isFinishing());
   }

   @Test
   public void registerSignsInAndRefusesATakenName() {
      RegActivity reg = Robolectric.buildActivity(RegActivity.class, new Intent().putExtra("isExtends", true)).setup().get();
      type(reg, R.id.reg_username, "zhangsan");
      type(reg, R.id.reg_password, "pw1234");
      reg.findViewById(R.id.reg_btn).performClick();
      until(() -> "用户名已存在".equals(ShadowToast.getTextOfLatestToast()));
      type(reg, R.id.reg_username, "wangwu");
      reg.findViewById(R.id.reg_btn).performClick();
      until(reg::isFinishing);
      assertNotEquals("", ApiConfig.loginStr);
      assertEquals("wangwu", reg.getSharedPreferences("login", 0).getString("username", null));
   }

   @Test
   public void logoutForgetsTheSession() throws Exception {
      CouponTest.login("1001");
      Activity info = fromMenu(3);
      // Seeds TSID and haveSend in the app's default preferences so the test can see logout reset
      // them to empty and false.
      info.getSharedPreferences("cn.ralrotra.client3044419_preferences", 0).edit().putString("TSID", "t").putBoolean("haveSend", true).commit();
      info.findViewById(R.id.user_info_logout).performClick();
      ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
      shadowOf(android.os.Looper.getMainLooper()).idle();
      assertTrue(info.isFinishing());
      // Logout finishes with result code 1, not RESULT_OK.
      assertEquals(1, shadowOf(info).getResultCode());
      assertEquals("", ApiConfig.loginStr);
      assertEquals("", info.getSharedPreferences("cn.ralrotra.client3044419_preferences", 0).getString("TSID", null));
      assertFalse(info.getSharedPreferences("cn.ralrotra.client3044419_preferences", 0).getBoolean("haveSend", true));
   }

   @Test
   public void phoneLoginWithTheSentCode() throws Exception {
      BaseActivity login = open(ActionCodes.WESHOP_LOGIN);
      type(login, R.id.weshop_login_phone, "13800138000");
      login.findViewById(R.id.weshop_login_send).performClick();
      JSONObject codes = server.data.getJSONObject("account").getJSONObject("codes");
      // A code stored under the number proves the send request reached the server.
      until(() -> codes.has("13800138000"));
      assertFalse(login.findViewById(R.id.weshop_login_send).isEnabled());
      // The send button stays disabled while the countdown text is shown.
      until(() -> texts(login).contains("60秒后重新获取"));
      // Types a code that surely differs from the stored one: 000001 if the server picked 000000,
      // otherwise 000000.
      type(login, R.id.weshop_login_code, "000000".equals(codes.getString("13800138000")) ? "000001" : "000000");
      login.findViewById(R.id.weshop_login_btn).performClick();
      until(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
      // A rejected code leaves no user signed in.
      assertEquals(null, MyApplication.userInfo);
      type(login, R.id.weshop_login_code, codes.getString("13800138000"));
      login.findViewById(R.id.weshop_login_btn).performClick();
      until(login::isFinishing);
      assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
      assertEquals("zhangsan", MyApplication.userInfo.userName);
      assertTrue(MyApplication.loggedIn);
   }

   @Test
   public void phoneIsCheckedBeforeAndByTheServer() throws Exception {
      BaseActivity login = open(ActionCodes.WESHOP_LOGIN);
      login.findViewById(R.id.weshop_login_send).performClick();
      // Empty and too-short numbers are refused on the device with a toast, and the send button
      // stays enabled.
      assertEquals(login.getString(R.string.login_phone_empty), ShadowToast.getTextOfLatestToast());
      type(login, R.id.weshop_login_phone, "1380013");
      login.findViewById(R.id.weshop_login_send).performClick();
      assertEquals(login.getString(R.string.login_phone_format), ShadowToast.getTextOfLatestToast());
      assertTrue(login.findViewById(R.id.weshop_login_send).isEnabled());
      // An 11-digit number that starts with 2 passes the local check, but the server rejects it
      // and stores no code.
      type(login, R.id.weshop_login_phone, "23800138000");
      login.findViewById(R.id.weshop_login_send).performClick();
      until(() -> dialogTexts().contains("手机号码格式不正确"));
      assertFalse(server.data.getJSONObject("account").getJSONObject("codes").has("23800138000"));
   }

   @Test
   public void loginLinksOpenThePagesThatTheHomeNames() {
      // The home screen is started and given time to build its menu bar before the login screen
      // opens.
      main home = Robolectric.buildActivity(main.class).setup().get();
      until(() -> home.menuBar != null);
      BaseActivity login = open(ActionCodes.WESHOP_LOGIN);
      // Each expected URL is the local server's address plus a help page path.
      String base = "http://127.0.0.1:" + standin.StandInServer.PORT;
      int[] links = {R.id.weshop_login_first_link, R.id.weshop_login_second_link};
      String[] pages = {"/help/agreement.html", "/help/privacy.html"};
      for (int i = 0; i < 2; i++) {
         login.findViewById(links[i]).performClick();
         BaseActivity page = Robolectric.buildActivity(BaseActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
         // The page's WebView is the first child of contentLayout, and its last loaded URL is
         // compared.
         assertEquals(base + pages[i], shadowOf((android.webkit.WebView) page.contentLayout.getChildAt(0)).getLastLoadedUrl());
      }
   }

   @Test
   public void personalCenterShowsAUsersPageAndRunsItsRows() throws Exception {
      // The &hpUid=1001 parameter picks whose personal page opens; the expected texts come from
      // that user's page on the server.
      BaseActivity center = open(action(ActionCodes.USER_HOME_PAGE, "&hpUid=1001"));
      assertTrue(texts(center).containsAll(java.util.Arrays.asList("zhangsan", "金牌会员", "杭州市西湖区", "我的订单", "两张即将过期")));
      assertTrue(center.findViewById(R.id.pc_vip_badge).isShown());
      center.findViewById(R.id.pc_row_top).performClick();
      // The row starts a screen that carries its action in the ActionItem extra, with the action
      // id the server data gives that row.
      RequestParams run = (RequestParams) shadowOf(center).getNextStartedActivity().getSerializableExtra("ActionItem");
      assertEquals(232, run.actionId);
   }

   @Test
   public void embeddedPersonalCenterNeedsASessionAndReloadsAfterARow() throws Exception {
      ActivityController<BaseActivity> controller = Robolectric.buildActivity(BaseActivity.class).setup();
      BaseActivity home = controller.get();
      // Embedded into contentLayout while signed out, the page asks for a login instead of showing
      // itself.
      DialogHelper.openAction(home, action(ActionCodes.USER_HOME_PAGE, ""), home.contentLayout);
      until(() -> dialogTexts().contains("请先登录"));
      CouponTest.login("1001");
      DialogHelper.openAction(home, action(ActionCodes.USER_HOME_PAGE, ""), home.contentLayout);
      until(() -> texts(home).contains("我的优惠券"));
      // Item 1 of user 1001's home-page items, held here as coupons, gets badge 5 on the server.
      JSONObject coupons = server.data.getJSONObject("account").getJSONObject("homePages").getJSONObject("1001").getJSONArray("items").getJSONObject(1);
      coupons.put("badge", "5");
      home.findViewById(R.id.pc_row_top).performClick();
      // Losing and then regaining window focus makes the embedded page reload; the child count
      // shows the reload replaced the view rather than stacking a second one.
      controller.windowFocusChanged(false);
      controller.windowFocusChanged(true);
      until(() -> texts(home).contains("5"));
      assertEquals(1, home.contentLayout.getChildCount());
      // Puts the badge back to 2 for later tests.
      coupons.put("badge", "2");
   }

   @Test
   public void userCenterSignsInByPhoneListsOrdersAndLogsOut() throws Exception {
      // The center opens from an ActionItem extra, the same way the dispatcher's Intents carry
      // actions.
      ActivityController<BaseActivity> controller = Robolectric.buildActivity(BaseActivity.class,
            new Intent().putExtra("ActionItem", action(ActionCodes.WESHOP_USER_INFO, ""))).setup();
      BaseActivity center = controller.get();
      assertTrue(texts(center).contains("未登录"));
      center.findViewById(R.id.wsu_login).performClick();
      BaseActivity login = Robolectric.buildActivity(BaseActivity.class, shadowOf(center).getNextStartedActivity()).setup().get();
      // Plants code 246810 for the number on the server, so the test need not read a sent code.
      server.data.getJSONObject("account").getJSONObject("codes").put("13800138000", "246810");
      type(login, R.id.weshop_login_phone, "13800138000");
      type(login, R.id.weshop_login_code, "246810");
      login.findViewById(R.id.weshop_login_btn).performClick();
      until(login::isFinishing);
      String session = ApiConfig.loginStr;
      assertEquals(session, login.getSharedPreferences("login", 0).getString("loginstr", null));
      // The focus cycle makes the center reload and show the signed-in user.
      controller.windowFocusChanged(false);
      controller.windowFocusChanged(true);
      assertTrue(texts(center).containsAll(java.util.Arrays.asList("zhangsan", "13800138000")));
      assertFalse(center.findViewById(R.id.wsu_login).isShown());
      android.widget.ProgressBar points = (android.widget.ProgressBar) center.findViewById(R.id.wsu_points);
      // The points bar is filled by a later load, so the test waits for the value it expects.
      until(() -> points.getProgress() == 42);
      center.findViewById(R.id.wsu_shipped).performClick();
      BaseActivity orders = Robolectric.buildActivity(BaseActivity.class, startedForResult(center)).setup().get();
      until(() -> texts(orders).contains("玫瑰手工皂 ×2\n待收货  合计 ¥58.00"));

      center.findViewById(R.id.wsu_options).performClick();
      Intent optionsIntent = startedForResult(center);
      // The default of true makes a missing HideAccount extra fail the check, so the extra must be
      // present and false while signed in.
      assertFalse(optionsIntent.getBooleanExtra("HideAccount", true));
      OptionListActivity options = Robolectric.buildActivity(OptionListActivity.class, optionsIntent).setup().get();
      MenuOptionsPushTest.row(options.listView, "退出登录").performClick();
      ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
      until(options::isFinishing);
      assertEquals("已退出登录", ShadowToast.getTextOfLatestToast());
      // Logout also removes the session from the server's session table.
      assertFalse(server.data.getJSONObject("account").getJSONObject("sessions").has(session));
      // The options result is delivered back by hand, because activities built separately in
      // Robolectric do not pass results to each other.
      shadowOf(center).receiveResult(optionsIntent, shadowOf(options).getResultCode(), shadowOf(options).getResultIntent());
      assertTrue(texts(center).contains("未登录"));
      assertTrue(center.findViewById(R.id.wsu_login).isShown());
      assertEquals("", center.getSharedPreferences("login", 0).getString("loginstr", null));
      // After logout, a boot broadcast must start no service.
      center.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
      shadowOf(android.os.Looper.getMainLooper()).idle();
      assertEquals(null, shadowOf(center.getApplication()).getNextStartedService());
   }

   @Test
   public void ordersNeedANetwork() {
      BaseActivity center = open(ActionCodes.WESHOP_USER_INFO);
      // Removing the active network makes the orders click report a connection failure and start
      // no orders screen.
      shadowOf((android.net.ConnectivityManager) center.getSystemService(android.content.Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
      center.findViewById(R.id.wsu_done).performClick();
      until(() -> dialogTexts().contains(center.getString(R.string.server_conn_fail)));
      assertEquals(null, startedForResult(center));
   }
}
