/*
 * Drives the my-coupons screen under Robolectric against the test server from AppTestBase. That
 * server's server.data JSON holds sessions under account and per-user coupon lists under commerce.
 * Each test signs in by planting a session and setting ApiConfig.loginStr, builds main, and then
 * open() dispatches the MY_COUPONS action and builds MyCouponActivity from the intent main
 * started. Views are found by their exact on-screen text through find and row, and draw() walks
 * the enter-a-code dialog, so the tests depend on those labels. Tests that need extra coupons or
 * another user change server.data before opening the screen, so the first load already sees the
 * change.
 */
package cn.ralrotra.client3044419;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.ActionCodes;
import unnamed.ApiConfig;
import unnamed.DialogHelper;
import unnamed.RequestParams;

public class CouponTest extends AppTestBase {
   private main home;

   /** A session of user as the passport's login hands it out. */
   static void login(String user) throws Exception {
      // The session key is "s-" plus the user id. Mapping that key to the user in the server's
      // session table, and using the same key as loginStr, makes requests count as that user; for
      // example, login("1002") stores s-1002 -> 1002.
      server.data.getJSONObject("account").getJSONObject("sessions").put("s-" + user, user);
      ApiConfig.loginStr = "s-" + user;
   }

   @Before
   public void start() throws Exception {
      // Runs before every test, so each test starts as user 1001; a test that needs another user
      // calls login again before open().
      login("1001");
      home = Robolectric.buildActivity(main.class).setup().get();
   }

   /** Opens my coupons as the app does, through its action. */
   private MyCouponActivity open() {
      RequestParams action = new RequestParams();
      action.actionId = ActionCodes.MY_COUPONS;
      DialogHelper.openAction(home, action, null);
      // openAction starts an activity rather than returning one, so the started intent is taken
      // from home's shadow and built into an activity; setup() runs create, start and resume.
      Intent intent = shadowOf(home).getNextStartedActivity();
      return Robolectric.buildActivity(MyCouponActivity.class, intent).setup().get();
   }

   /**
    * Depth-first search that returns the first TextView whose whole text equals text, or null. A
    * partial match never counts, and a view that is neither a TextView nor a group ends its
    * branch.
    */
   static View find(View view, String text) {
      if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
         return view;
      }
      // The instanceof check is part of the loop condition, so a leaf view skips the loop without
      // a cast.
      for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
         View found = find(((ViewGroup) view).getChildAt(i), text);
         if (found != null) {
            return found;
         }
      }
      return null;
   }

   /**
    * Builds a fresh view for every adapter position instead of reading the ListView's children, so
    * rows outside the visible area are found too; returns null when no row contains title.
    */
   private static View row(MyCouponActivity a, String title) {
      ListView list = MyCouponActivity.getListView(a);
      for (int i = 0; i < list.getAdapter().getCount(); i++) {
         View row = list.getAdapter().getView(i, null, list);
         if (row != null && find(row, title) != null) {
            return row;
         }
      }
      return null;
   }

   private void draw(MyCouponActivity a, String code) {
      // The draw-by-code button is looked up in the activity's window, so callers first wait for
      // the list to load. The code goes into the only EditText of the newest dialog, and a tap on
      // its confirm button sends it.
      find(a.getWindow().getDecorView(), "输入优惠码领取").performClick();
      View box = ShadowDialog.getLatestDialog().getWindow().getDecorView();
      PagesTest.find(box, EditText.class).setText(code);
      find(box, "确定").performClick();
   }

   private JSONArray coupons(String user) throws Exception {
      return server.data.getJSONObject("commerce").getJSONObject("coupons").getJSONArray(user);
   }

   @Test
   public void showsMyCoupons() {
      MyCouponActivity a = open();
      // Coupons arrive asynchronously, so the test waits for one title before checking the rest of
      // the row texts, including the received count "已领1张 / 共2张".
      until(() -> texts(a).contains("满100减20"));
      assertTrue(texts(a).containsAll(java.util.Arrays.asList("店铺满减活动", "有效期：2024.05.01-2030.05.31", "满100元可用", "已领1张 / 共2张")));
      assertTrue(row(a, "好友赠送 9折券") != null);
   }

   @Test
   public void tappingACouponOpensItsLink() {
      MyCouponActivity a = open();
      until(() -> row(a, "店铺满减活动") != null);
      ListView list = MyCouponActivity.getListView(a);
      // Clicking the first row starts a screen whose ActionItem extra is a RequestParams with
      // actionId 200009; clicking the second row must start nothing.
      list.performItemClick(null, 0, 0);
      RequestParams link = (RequestParams) nextStarted(a).getSerializableExtra("ActionItem");
      assertEquals(200009, link.actionId);
      list.performItemClick(null, 1, 1);
      assertNull(shadowOf(a).getNextStartedActivity());
   }

   @Test
   public void drawsACouponByCodeAndReloads() throws Exception {
      MyCouponActivity a = open();
      until(() -> row(a, "满100减20") != null);
      // A successful draw with welcome10 means a later WELCOME10 is reported as already used, so
      // code matching ignores case.
      draw(a, "welcome10");
      until(() -> dialogTexts().contains("领取成功：新人券 满50减10"));
      // The success dialog has to be confirmed before the reloaded list shows the new coupon.
      find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
      until(() -> row(a, "新人券 满50减10") != null);
      draw(a, "WELCOME10");
      until(() -> "该优惠码已被使用".equals(ShadowToast.getTextOfLatestToast()));
      // The progress dialog is closed after an error answer as well as after a success.
      assertFalse(MyCouponActivity.getProgressDialog(a).isShowing());
      // With the server stopped the draw fails to connect and shows server_conn_fail. The finally
      // restarts the server so later tests have it even if the wait fails.
      server.stop();
      try {
         draw(a, "WELCOME10");
         until(() -> a.getString(R.string.server_conn_fail).equals(ShadowToast.getTextOfLatestToast()));
      } finally {
         server.start();
      }
      assertFalse(MyCouponActivity.getProgressDialog(a).isShowing());
   }

   @Test
   public void anEmptyCodeSendsNothingCancelClosesAndAnUnknownCodeFails() {
      MyCouponActivity a = open();
      // An empty code closes the dialog without sending a request, so no progress dialog ever
      // shows.
      draw(a, "");
      assertFalse(MyCouponActivity.getProgressDialog(a).isShowing());
      assertFalse(ShadowDialog.getLatestDialog().isShowing());
      find(a.getWindow().getDecorView(), "输入优惠码领取").performClick();
      find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "取消").performClick();
      assertFalse(ShadowDialog.getLatestDialog().isShowing());
      draw(a, "NOPE");
      until(() -> "优惠码不存在".equals(ShadowToast.getTextOfLatestToast()));
   }

   @Test
   public void acceptsAReceivedCouponAndRefreshes() throws Exception {
      // A coupon in state received is added for user 1001 before the screen opens; its row carries
      // an accept button.
      coupons("1001").put(new JSONObject("{couponId: 50, type: 2, title: '赠券A', state: 'received'}"));
      MyCouponActivity a = open();
      until(() -> row(a, "赠券A") != null);
      find(row(a, "赠券A"), "接受").performClick();
      // A non-null page result means a reload has answered; only then are its lists checked.
      // Coupon 50 should have moved from otherCoupons to coupons.
      until(() -> MyCouponActivity.getPageResult(a) != null && row(a, "赠券A") != null);
      assertTrue(MyCouponActivity.getPageResult(a).otherCoupons.stream().noneMatch(c -> c.couponId == 50));
      assertTrue(MyCouponActivity.getPageResult(a).coupons.stream().anyMatch(c -> c.couponId == 50));
   }

   @Test
   public void rejectsAReceivedCouponFromItsDetail() throws Exception {
      coupons("1001").put(new JSONObject("{couponId: 51, type: 2, title: '赠券B', detail: {text: '来自好友'}, state: 'received'}"));
      MyCouponActivity a = open();
      until(() -> row(a, "赠券B") != null);
      find(row(a, "赠券B"), "详情").performClick();
      assertTrue(dialogTexts().contains("来自好友"));
      find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "拒绝").performClick();
      // Rejecting from the detail dialog reloads the page, and the rejected coupon's row
      // disappears.
      until(() -> MyCouponActivity.getPageResult(a) != null && row(a, "赠券B") == null);
   }

   @Test
   public void pagesLoadMore() throws Exception {
      JSONArray many = new JSONArray();
      for (int i = 0; i < 25; i++) {
         many.put(new JSONObject().put("couponId", 100 + i).put("type", 3).put("title", "券" + i).put("state", "own"));
      }
      // User 1002 gets 25 owned coupons, ids 100 to 124, so paging has more than one page to
      // fetch.
      server.data.getJSONObject("commerce").getJSONObject("coupons").put("1002", many);
      login("1002");
      MyCouponActivity a = open();
      until(() -> row(a, "券24") != null);
      // After this explicit refresh the list holds one page of 20 coupons. The adapter counts one
      // extra item, the load-more row, which is why 1 is subtracted below.
      MyCouponActivity.refreshCoupons(a);
      MyCouponActivity.CouponListView list = MyCouponActivity.getListView(a);
      until(() -> MyCouponActivity.getPageResult(a) != null && row(a, "加载更多").getVisibility() == View.VISIBLE);
      assertEquals(20, list.getAdapter().getCount() - 1);
      row(a, "加载更多").performClick();
      // Loading more brings the remaining 5 coupons and sets lastPage, and the load-more row is
      // then GONE.
      until(() -> list.lastPage && row(a, "券24") != null);
      assertEquals(View.GONE, row(a, "加载更多").getVisibility());
   }

   @Test
   public void anEmptyListShowsTheEmptyView() throws Exception {
      server.data.getJSONObject("commerce").getJSONObject("coupons").put("1002", new JSONArray());
      login("1002");
      MyCouponActivity a = open();
      // With no coupons for the user, the empty view is shown and the list is hidden.
      until(() -> MyCouponActivity.getEmptyView(a).isShown());
      assertFalse(MyCouponActivity.getListView(a).isShown());
   }

   @Test
   public void aFailedAnswerLeavesTheList() throws Exception {
      // An empty loginStr matches no session, so the load fails. The sleep and the always-true
      // until give the failed answer time to arrive. After that, neither the empty view nor any
      // filtered coupon shows.
      ApiConfig.loginStr = "";
      MyCouponActivity a = open();
      Thread.sleep(500);
      until(() -> true);
      assertFalse(MyCouponActivity.getEmptyView(a).isShown());
      assertEquals(0, MyCouponActivity.getFilteredCoupons(a).size());
   }
}
