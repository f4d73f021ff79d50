/*
 * Tests the nearby-shops screens end to end against the StandInServer. They cover the shop list
 * with paging, the area filter and keyword search, and the shop detail with its phone link,
 * web-page link routing, alerts and downloads. They also cover the unknown-shop and offline
 * failure paths. The open helper asks DialogHelper.openAction to launch an action from the home
 * activity, waits for the started intent and builds that screen. nearby then waits for the list's
 * first page. Assertions reach into the views through static accessors on WeShopAroundView and
 * WeShopAroundDetailView.
 */
package cn.ralrotra.client3044419;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.JsResult;
import android.webkit.WebView;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import cn.ralrotra.client3044419.view.WeShopAroundDetailView;
import cn.ralrotra.client3044419.view.WeShopAroundView;
import unnamed.ActionCodes;
import unnamed.DialogHelper;
import unnamed.RequestParams;
import unnamed.ShopItem;

public class AroundTest extends AppTestBase {
   /** Opens an action from the home screen and returns the screen it starts. */
   static BaseActivity open(int actionId, int zid) {
      // The home activity only launches the action. openAction needs an Activity to start from,
      // and the started intent is then replayed into a fresh BaseActivity.
      main home = Robolectric.buildActivity(main.class).setup().get();
      RequestParams action = new RequestParams();
      action.actionId = actionId;
      action.zid = zid;
      DialogHelper.openAction(home, action, null);
      // The intent may only be started after a background load, hence the wait. peek leaves it in
      // the queue so the next line can take it.
      until(() -> shadowOf(home).peekNextStartedActivity() != null);
      return Robolectric.buildActivity(BaseActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
   }

   static WeShopAroundView nearby(BaseActivity activity) {
      // The action's view is the first child of the screen's content layout.
      WeShopAroundView view = (WeShopAroundView) activity.contentLayout.getChildAt(0);
      // Requiring both an adapter and no load in progress means the first page has arrived, not
      // just that its request has started.
      until(() -> WeShopAroundView.getShopAdapter(view) != null && !WeShopAroundView.isLoading(view));
      return view;
   }

   static int shops(WeShopAroundView view) {
      return WeShopAroundView.getShops(view).size();
   }

   @Test
   public void browsesNearbyShopsPageByPage() throws Exception {
      BaseActivity activity = open(ActionCodes.AROUND_SHOPS, 0);
      WeShopAroundView view = nearby(activity);
      // The first page holds 10 shops while the title shows a total of 12, so there are two pages:
      // 10 shops, then 2.
      assertEquals(10, shops(view));
      assertEquals("附近商家(12)", activity.titleView.getText().toString());
      ListView list = WeShopAroundView.getShopListView(view);
      View row = list.getAdapter().getView(0, null, list);
      // Row 0 is expected to show the name, opening hours, distance and discount tag. Row 2 shows
      // the fallback hours text for a shop that has none.
      assertTrue(texts(row).containsAll(java.util.Arrays.asList("老街面馆", "营业时间: 08:00-21:00", "150米", "折")));
      assertTrue(texts(list.getAdapter().getView(2, null, list)).contains("营业时间: 暂无"));
      // a page that fails to load is asked for again by the next scroll
      server.stop();
      try {
         // The arguments are first visible 2, visible count 8 and total 10. Since 2 + 8 reaches
         // the total of 10, the last row is in view, which the test relies on to request the next
         // page.
         WeShopAroundView.getScrollListener(view).onScroll(list, 2, 8, 10);
         // While the server is down the request fails. pageIndex stays at 1 and loading is reset,
         // so a later scroll can ask for the same page again.
         until(() -> WeShopAroundView.getPageIndex(view) == 1 && !WeShopAroundView.isLoading(view));
      } finally {
         // Restarted in finally, so a failed wait cannot leave later tests without a server.
         server.start();
      }
      WeShopAroundView.getScrollListener(view).onScroll(list, 2, 8, 10);
      until(() -> shops(view) == 12 && !WeShopAroundView.isLoading(view));
      // Index 11 is the last of the 12 shops and comes from the second page.
      assertEquals("快乐洗衣", WeShopAroundView.getShops(view).get(11).name);
      // the last page is loaded: scrolling to the end again loads nothing
      WeShopAroundView.getScrollListener(view).onScroll(list, 4, 8, 12);
      assertFalse(WeShopAroundView.isLoading(view));
   }

   @Test
   public void filtersByAreaAndSearchesByKeyword() {
      WeShopAroundView view = nearby(open(ActionCodes.AROUND_SHOPS, 0));
      WeShopAroundView.getAreaLabel(view).performClick();
      assertTrue(WeShopAroundView.getAreaPopup().isShowing());
      ListView areas = (ListView) WeShopAroundView.getAreaPopup().getContentView();
      // Position 2 of the area popup picks the area the label shows afterwards. Picking it closes
      // the popup and reloads the list with that area's 4 shops.
      areas.performItemClick(null, 2, 2);
      assertFalse(WeShopAroundView.getAreaPopup().isShowing());
      assertEquals("西城区", WeShopAroundView.getAreaLabel(view).getText().toString());
      until(() -> shops(view) == 4);
      assertEquals("西城书屋", WeShopAroundView.getShops(view).get(0).name);

      WeShopAroundView.getSearchInput(view).setText("面");
      // The search runs on the keyboard's search action, not on typing.
      WeShopAroundView.getSearchInput(view).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
      until(() -> shops(view) == 1);
      assertEquals("好味饺子馆", WeShopAroundView.getShops(view).get(0).name);
      // a search with no match empties the list; emptying the box reloads the area's shops
      WeShopAroundView.getSearchInput(view).setText("不存在的店");
      WeShopAroundView.getSearchInput(view).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
      // pageCount is checked along with the rows, to show the paging state was reset as well.
      until(() -> shops(view) == 0 && WeShopAroundView.getPageCount(view) == 0);
      // Clearing the text without a search action is enough to reload. The count of 4 shows that
      // the area chosen earlier still filters the list.
      WeShopAroundView.getSearchInput(view).setText("");
      until(() -> shops(view) == 4);
   }

   @Test
   public void opensAShopAndCallsIt() {
      BaseActivity activity = open(ActionCodes.AROUND_SHOPS, 0);
      WeShopAroundView view = nearby(activity);
      ListView list = WeShopAroundView.getShopListView(view);
      // Tapping row 0 starts the detail for that shop, which is carried as a serializable extra
      // named AroundShopDetail.
      list.performItemClick(null, 0, 0);
      // skips what was started before the tap: the detail is the one that carries the shop
      until(() -> {
         org.robolectric.shadows.ShadowActivity.IntentForResult next = shadowOf(activity).peekNextStartedActivityForResult();
         // Intents without that extra are taken off the queue, so a later pass reaches the detail
         // intent.
         if (next != null && !next.intent.hasExtra("AroundShopDetail")) {
            shadowOf(activity).getNextStartedActivityForResult();
         }
         return next != null && next.intent.hasExtra("AroundShopDetail");
      });
      Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
      BaseActivity detail = Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
      // The detail loads asynchronously. The opening-hours text appearing marks the end of
      // loading.
      until(() -> texts(detail).contains("营业时间: 08:00-21:00"));
      assertTrue(texts(detail).containsAll(java.util.Arrays.asList("老街面馆", "面食小吃", "0571-88000001", "折")));
      assertEquals("老街面馆", detail.titleView.getText().toString());
      android.widget.TextView phone = WeShopAroundDetailView.getPhoneText(
            (WeShopAroundDetailView) detail.contentLayout.getChildAt(0));
      // The phone text starts a dial intent with a tel: URI of the number, which opens the dialer
      // rather than placing the call.
      phone.performClick();
      Intent dial = shadowOf(detail).getNextStartedActivity();
      assertEquals(Intent.ACTION_DIAL, dial.getAction());
      assertEquals("tel:0571-88000001", dial.getDataString());
   }

   @Test
   public void theShopsPageRoutesLinksAlertsAndDownloads() {
      // Opening the detail action directly with zid 101 loads the same shop that row 0 of the list
      // shows.
      BaseActivity detail = open(ActionCodes.AROUND_SHOP_DETAIL, 101);
      until(() -> texts(detail).contains("老街面馆"));
      WebView web = WeShopAroundDetailView.getWebView((WeShopAroundDetailView) detail.contentLayout.getChildAt(0));
      assertEquals("http://127.0.0.1:18080/image/shop_101_view.png", shadowOf(web).getLastLoadedUrl());
      // Ordinary http URLs return false and stay in the WebView. An action: URL returns true, and
      // its actionId and zid are used to start another shop's detail.
      assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://127.0.0.1:18080/image/a.png"));
      assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "action:actionId=281&zid=102"));
      until(() -> shadowOf(detail).peekNextStartedActivity() != null);
      // zid 102 in that link opens a different shop, whose name is read from the started intent's
      // extra.
      assertEquals("东城咖啡", ((ShopItem) shadowOf(detail).getNextStartedActivity().getSerializableExtra("AroundShopDetail")).name);

      // A page alert appears as a dialog holding the message. The JsResult callback does nothing
      // because the test only reads the dialog.
      shadowOf(web).getWebChromeClient().onJsAlert(web, "", "今日休息", new JsResult(result -> { }));
      assertTrue(dialogTexts().contains("今日休息"));
      // A download first asks whether to open the link with the system. Accepting starts an
      // activity whose data is the download URL.
      shadowOf(web).getDownloadListener().onDownloadStart("http://127.0.0.1:18080/image/menu.png", "", "", "image/png", 1);
      assertTrue(dialogTexts().contains("用系统程序打开该链接？"));
      ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
      until(() -> shadowOf(detail).peekNextStartedActivity() != null);
      assertEquals("http://127.0.0.1:18080/image/menu.png", shadowOf(detail).getNextStartedActivity().getDataString());
   }

   @Test
   public void aShopWithoutPhoneOrDiscountShowsTheHints() {
      // zid 106 is a shop with no phone and no discount. Placeholder text replaces the number and
      // the discount tag is hidden.
      BaseActivity detail = open(ActionCodes.AROUND_SHOP_DETAIL, 106);
      until(() -> texts(detail).contains("小林花店"));
      assertTrue(texts(detail).contains("暂无电话"));
      assertFalse(texts(detail).contains("折"));
      WeShopAroundDetailView.getPhoneText(
            (WeShopAroundDetailView) detail.contentLayout.getChildAt(0)).performClick();
      // Without a number, tapping the phone text starts nothing.
      assertNull(shadowOf(detail).getNextStartedActivity());
   }

   @Test
   public void anUnknownShopShowsTheFailure() {
      main home = Robolectric.buildActivity(main.class).setup().get();
      RequestParams action = new RequestParams();
      action.actionId = ActionCodes.AROUND_SHOP_DETAIL;
      // The server does not know this id, so loading fails before any screen is started and only
      // an error dialog appears.
      action.zid = 999;
      DialogHelper.openAction(home, action, null);
      until(() -> dialogTexts().contains("商家详情加载失败"));
      assertNull(shadowOf(home).getNextStartedActivity());
   }

   @Test
   public void offlineTheDetailSaysSo() {
      main home = Robolectric.buildActivity(main.class).setup().get();
      ConnectivityManager manager = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
      // A null active network is how ConnectivityManager reports no connection. The open is then
      // expected to show the network-unavailable dialog.
      shadowOf(manager).setActiveNetworkInfo(null);
      RequestParams action = new RequestParams();
      action.actionId = ActionCodes.AROUND_SHOP_DETAIL;
      action.zid = 101;
      DialogHelper.openAction(home, action, null);
      // All shown dialogs are searched, so the message is found even if it is not the last dialog
      // shown.
      until(() -> ShadowDialog.getShownDialogs().stream()
            .anyMatch(d -> texts(d.getWindow().getDecorView()).contains("网络不可用，请检查网络设置")));
   }

   @Test
   public void aRecycledRowShowsTheDiscountTagAgain() {
      WeShopAroundView view = nearby(open(ActionCodes.AROUND_SHOPS, 0));
      ListView list = WeShopAroundView.getShopListView(view);
      // Row 1 has no discount, so its tag is hidden. Passing that row back as convertView for row
      // 0 checks that the adapter shows the tag again instead of keeping the recycled hidden
      // state.
      View row = list.getAdapter().getView(1, null, list);
      assertFalse(texts(row).contains("折"));
      assertTrue(texts(list.getAdapter().getView(0, row, list)).contains("折"));
   }
}
