/*
 * Robolectric tests for the app's content screens: module pages that show server HTML, the mine
 * tab's MList, paged full lists, weibo detail, action frames with search input, person feeds and
 * the discover grid. The data comes from the fake server in server.data. find and button walk a
 * view tree to reach widgets by class or label. home builds main and waits until its first tab has
 * loaded. Screens are opened either through DialogHelper.openAction from the home or directly from
 * an Intent carrying an "ActionItem" extra, and the started intent is always built as
 * BaseActivity. Several tests edit server.data partway through to force a failure, then restore it
 * and check that retry, reload or the next scroll loads again.
 */
package cn.ralrotra.client3044419;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsListView;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowDialog;

import cn.ralrotra.client3044419.view.ActionView;
import cn.ralrotra.client3044419.view.CListFullView;
import cn.ralrotra.client3044419.view.MListView;
import cn.ralrotra.client3044419.view.ModulePageView;
import unnamed.ActionCodes;
import unnamed.DialogHelper;
import unnamed.FeedItem;
import unnamed.InputRowLayout;
import unnamed.ListItem;
import unnamed.MoreListItem;
import unnamed.RequestParams;

public class PagesTest extends AppTestBase {
   /** The first view of class type under view, or null. */
   static <T extends View> T find(View view, Class<T> type) {
      // The view itself is tested before its children, so the result is the first match in
      // depth-first order; a null view gives null.
      if (type.isInstance(view)) {
         return type.cast(view);
      }
      // Only a ViewGroup has children to search; for any other view the loop does not run.
      for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
         T found = find(((ViewGroup) view).getChildAt(i), type);
         if (found != null) {
            return found;
         }
      }
      return null;
   }

   static Button button(View view, String text) {
      for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
         Button found = button(((ViewGroup) view).getChildAt(i), text);
         if (found != null) {
            return found;
         }
      }
      // The label must equal text exactly, so "搜索" does not match a longer button text.
      return view instanceof Button && ((Button) view).getText().toString().equals(text) ? (Button) view : null;
   }

   /** Starts the app and waits for the home's first tab, a module page. */
   static main home() {
      main home = Robolectric.buildActivity(main.class).setup().get();
      // This button only appears once the first tab's module page has loaded from the server, so
      // home() returns a home that is ready to click.
      until(() -> button(home.contentLayout, "活动专题") != null);
      return home;
   }

   /** Builds the activity that activity started last. */
   static BaseActivity next(BaseActivity activity) {
      Intent intent = shadowOf(activity).getNextStartedActivity();
      // Always builds BaseActivity whatever the intent's component says, unlike OrderTest.next. It
      // fails if activity started nothing.
      return Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
   }

   @Test
   public void theHomeShowsAModulePageWhoseModuleOpensAnHtmlPage() {
      main home = home();
      ModulePageView view = find(home.contentLayout, ModulePageView.class);
      assertTrue(view.isShown());
      assertEquals(0xFFEEEEEE, ((ColorDrawable) ModulePageView.getContentLayout(view).getBackground()).getColor());
      button(home.contentLayout, "活动专题").performClick();
      until(() -> shadowOf(home).peekNextStartedActivity() != null);
      BaseActivity page = next(home);
      // Running the page's looper lets its content load into the WebView before the assertions
      // read it.
      shadowOf(page.getMainLooper()).idle();
      WebView web = find(page.contentLayout, WebView.class);
      assertEquals("活动专题", page.titleView.getText().toString());
      assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("春季活动"));
      // The HTML is loaded with the fake server's address as base URL, so relative links resolve
      // against that server.
      assertEquals("http://127.0.0.1:18080", shadowOf(web).getLastLoadDataWithBaseURL().baseUrl);
   }

   @Test
   public void aPageTheServerLacksShowsItsMessage() {
      main home = home();
      RequestParams gone = new RequestParams();
      gone.actionId = ActionCodes.MODULE_PAGE;
      gone.requestPath = "gone";
      DialogHelper.openAction(home, gone, null);
      until(() -> dialogTexts().contains("页面不存在：gone"));
      // A page the server lacks stops at the message: no screen is started.
      assertEquals(null, shadowOf(home).getNextStartedActivity());
   }

   /** Opens action from the home as a module of it would, and builds the screen it starts. */
   static BaseActivity open(main home, int code, String path, String param) {
      RequestParams action = new RequestParams();
      action.actionId = code;
      action.requestPath = path;
      action.actionParam = param;
      DialogHelper.openAction(home, action, null);
      // The start may come later than openAction, so this waits. peek leaves the intent for next
      // to take.
      until(() -> shadowOf(home).peekNextStartedActivity() != null);
      return next(home);
   }

   static void scrollToEnd(AbsListView list) {
      // Selecting the last item and running the main looper lets scroll listeners and the page
      // loads they trigger run before the caller checks the count.
      list.setSelection(list.getCount() - 1);
      shadowOf(Looper.getMainLooper()).idle();
   }

   @Test
   public void theMineTabShowsMListRowsAndATapOpensTheRowsAction() {
      main home = home();
      home.selectTab(2, true);
      until(() -> texts(home.contentLayout).contains("我的订单"));
      List<String> texts = texts(home.contentLayout);
      assertTrue(texts.containsAll(Arrays.asList("我的收藏", "优惠券", "2 张可用", "全部订单")));
      ListView list = find(home.contentLayout, ListView.class);
      list.getChildAt(0).performClick();
      Intent opened = shadowOf(home).getNextStartedActivity();
      assertEquals(ActionCodes.MY_ORDERS, ((RequestParams) opened.getSerializableExtra("ActionItem")).actionId);
   }

   @Test
   public void anMListLoadsItsNextPageAtItsEndUntilTheLast() throws Exception {
      JSONArray mine = server.data.getJSONObject("pages").getJSONObject("mlists").getJSONArray("mine");
      // Adds rows up to 25, numbered on from the existing ones, each with one empty image.
      for (int i = mine.length() + 1; i <= 25; i++) {
         mine.put(new JSONObject().put("images", new JSONArray().put("")).put("title", "第" + i + "行"));
      }
      main home = home();
      home.selectTab(2, true);
      MListView view = find(home.contentLayout, MListView.class);
      // The first load gives 20 of the 25 rows and allLoaded stays false. The end scroll fetches
      // the other 5, sets allLoaded, and leaves the page index at 2.
      until(() -> MListView.getListView(view).getCount() == 20);
      assertTrue(!MListView.getListView(view).allLoaded);
      scrollToEnd(MListView.getListView(view));
      until(() -> MListView.getListView(view).getCount() == 25);
      assertTrue(MListView.getListView(view).allLoaded);
      assertEquals(2, MListView.getPageIndex(view));
   }

   @Test
   public void aFullListPagesAsItScrollsAndEndsWithMore() {
      BaseActivity page = open(home(), ActionCodes.CLIST_FULL, "goods", "");
      CListFullView view = find(page.contentLayout, CListFullView.class);
      ListView list = CListFullView.getListView(view);
      // Pages arrive 4 at a time: 4, then 8, then 10. The last step adds the 9th and final item
      // plus a MoreListItem at index 9, and the loading view is hidden once the list ends.
      until(() -> list.getCount() == 4 && !CListFullView.isLoading(view));
      scrollToEnd(list);
      until(() -> list.getCount() == 8 && !CListFullView.isLoading(view));
      scrollToEnd(list);
      until(() -> list.getCount() == 10);
      assertEquals("商品9", ((ListItem) list.getItemAtPosition(8)).title);
      assertTrue(list.getItemAtPosition(9) instanceof MoreListItem);
      assertEquals(View.GONE, CListFullView.getLoadingView(view).getVisibility());
      list.getAdapter().getView(8, null, list).performClick();
      until(() -> shadowOf(page).peekNextStartedActivity() != null);
      // Row 8 ("商品9") opens an item screen whose actionParam is "&itemId=5", so the row's action
      // and not its title decides which item is shown.
      BaseActivity item = Robolectric.buildActivity(BaseActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
      assertTrue(texts(item).contains("玫瑰手工皂"));
      assertEquals("&itemId=5", item.actionItem.actionParam);
   }

   static BaseActivity openWeibo(String id) {
      RequestParams action = new RequestParams();
      action.actionId = ActionCodes.WEIBO_DETAIL;
      action.requestPath = "/app/WeiboDetail.json";
      action.sourceId = id;
      // Built straight from an intent, with no home and no openAction, so ids the server lacks can
      // be tried.
      return Robolectric.buildActivity(BaseActivity.class, new Intent().putExtra("ActionItem", action)).setup().get();
   }

   @Test
   public void aWeiboDetailShowsThePostsHtmlAndItsAuthorAsTitle() {
      BaseActivity home = home();
      button(home.contentLayout, "店主微博").performClick();
      BaseActivity page = next(home);
      until(() -> "小店店主".equals(page.titleView.getText().toString()));
      WebView web = find(page.contentLayout, WebView.class);
      assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("新品上架"));
   }

   @Test
   public void aFailedWeiboDetailOffersAReloadThatLoadsAgain() throws Exception {
      BaseActivity page = openWeibo("w9");
      until(() -> dialogTexts().contains("内容不存在"));
      // The missing weibo is added before item 0 is clicked, so the reload that item 0 triggers
      // finds it.
      server.data.getJSONObject("pages").getJSONObject("weibos").put("w9", new JSONObject().put("author", "新作者").put("text", "补上了").put("time", ""));
      AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
      shadowOf(dialog).clickOnItem(0);
      until(() -> "新作者".equals(page.titleView.getText().toString()));
   }

   @Test
   public void anActionFrameSearchesWithItsInputAndCheckBox() {
      main home = home();
      button(home.contentLayout, "店内搜索").performClick();
      BaseActivity frame = next(home);
      until(() -> texts(frame.contentLayout).contains("营业时间：9:00-21:00"));
      assertTrue(texts(frame.contentLayout).containsAll(Arrays.asList("有问题请联系店主", "店主微博", "只看有货")));
      ViewGroup rows = (ViewGroup) find(frame.contentLayout, ActionView.class).getChildAt(0);
      // The last row of the ActionView's first group opens its action with SourceID "shopfront".
      rows.getChildAt(rows.getChildCount() - 1).performClick();
      assertEquals("shopfront", shadowOf(frame).getNextStartedActivity().getStringExtra("SourceID"));
      find(frame.contentLayout, EditText.class).setText("商品");
      find(frame.contentLayout, CheckBox.class).setChecked(true);
      button(frame.contentLayout, "搜索").performClick();
      BaseActivity results = next(frame);
      // The query reaches extra as from=search, the percent-encoded UTF-8 form of the typed "商品"
      // as q, and stock=1 because the checkbox is checked.
      assertEquals("from=search&q=%E5%95%86%E5%93%81&stock=1", results.actionItem.extra);
      ListView list = find(results.contentLayout, ListView.class);
      until(() -> list.getCount() == 4);
      assertEquals("商品5", ((ListItem) list.getItemAtPosition(3)).title);
   }

   @Test
   public void theInputRowKeeps140CharactersAndCountsThem() {
      main home = home();
      button(home.contentLayout, "店内搜索").performClick();
      BaseActivity frame = next(home);
      until(() -> find(frame.contentLayout, EditText.class) != null);
      EditText input = find(frame.contentLayout, EditText.class);
      // new char[150] is 150 NUL characters, turned into 150 'x' by replace.
      input.setText(new String(new char[150]).replace('\0', 'x'));
      assertEquals(140, input.getText().length());
      InputRowLayout row = find(frame.contentLayout, InputRowLayout.class);
      // Only 140 characters are kept, and the counter turns red at that limit; at 2 characters it
      // is no longer red.
      assertEquals("140字", row.counter.getText().toString());
      assertEquals(Color.RED, row.counter.getCurrentTextColor());
      input.setText("ab");
      assertEquals("2字", row.counter.getText().toString());
      assertTrue(row.counter.getCurrentTextColor() != Color.RED);
   }

   @Test
   public void aFrameTheServerLacksOffersReloadAndExit() {
      RequestParams action = new RequestParams();
      action.actionId = ActionCodes.ACTION_FRAME;
      action.requestPath = "none";
      BaseActivity frame = Robolectric.buildActivity(BaseActivity.class, new Intent().putExtra("ActionItem", action)).setup().get();
      until(() -> dialogTexts().containsAll(Arrays.asList("页面不存在", "重新加载", "退出")));
      // Item 1 is "退出", which finishes the frame at once; item 0 would reload.
      shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
      assertTrue(frame.isFinishing());
   }

   static BaseActivity openPerson(String id) {
      RequestParams action = new RequestParams();
      action.actionId = ActionCodes.PERSON_DETAIL;
      action.requestPath = "/app/PersonDetail.json";
      action.sourceId = id;
      return Robolectric.buildActivity(BaseActivity.class, new Intent().putExtra("ActionItem", action)).setup().get();
   }

   @Test
   public void aPersonPageShowsTheFeedAndLoadsMoreAtItsEnd() {
      main home = home();
      button(home.contentLayout, "店主主页").performClick();
      BaseActivity page = next(home);
      ListView list = find(page.contentLayout, ListView.class);
      until(() -> list.getCount() == 4);
      assertEquals("小店店主", page.titleView.getText().toString());
      // Lays the rows out as children so that getChildAt and texts can reach them.
      shadowOf(list).populateItems();
      assertTrue(texts(list).get(0).startsWith("经营本店五年，欢迎常来。"));
      assertTrue(texts(list).containsAll(Arrays.asList("今天到了新货", "#上新", "夏季选购指南", "怎样挑选", "来自：本店", "链接：http://127.0.0.1:18080/guide")));
      list.getChildAt(1).findViewById(R.id.person_item_source).performClick();
      assertEquals("newgoods", shadowOf(page).getNextStartedActivity().getStringExtra("SourceID"));
      scrollToEnd(list);
      until(() -> list.getCount() == 5);
      assertEquals("开业五周年", ((FeedItem) list.getItemAtPosition(4)).content);
   }

   @Test
   public void aFailedPersonPageOffersLoadingAgain() throws Exception {
      BaseActivity page = openPerson("p9");
      until(() -> dialogTexts().containsAll(Arrays.asList("用户不存在", "加载更多")));
      JSONObject persons = server.data.getJSONObject("pages").getJSONObject("persons");
      // p1 is copied through toString into a new object, so renaming the copy leaves p1 unchanged.
      persons.put("p9", new JSONObject(persons.getJSONObject("p1").toString()).put("name", "新用户"));
      shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
      until(() -> "新用户".equals(page.titleView.getText().toString()));
   }

   @Test
   public void aPersonPageThatCannotLoadOffersRetryAndExit() throws Exception {
      // An empty person object is a different failure from a missing id: it shows "出错了" with retry
      // and exit, where a missing id shows "用户不存在".
      server.data.getJSONObject("pages").getJSONObject("persons").put("broken", new JSONObject());
      BaseActivity page = openPerson("broken");
      until(() -> dialogTexts().containsAll(Arrays.asList("出错了", "重试", "退出")));
      ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
      // The negative button's finish only takes effect once the main looper has run.
      shadowOf(Looper.getMainLooper()).idle();
      assertTrue(page.isFinishing());
   }

   static ModulePageView openTopic(main home) {
      button(home.contentLayout, "活动专题").performClick();
      until(() -> shadowOf(home).peekNextStartedActivity() != null);
      BaseActivity page = next(home);
      shadowOf(Looper.getMainLooper()).idle();
      return find(page.contentLayout, ModulePageView.class);
   }

   @Test
   public void aModulePageHandlesItsLinksAndDownloads() {
      main home = home();
      ModulePageView view = openTopic(home);
      BaseActivity page = ModulePageView.getActivity(view);
      WebView web = ModulePageView.getWebView(view);
      WebViewClient client = shadowOf(web).getWebViewClient();
      // HTTP links stay in the WebView (false). A tel: link starts an activity with that Uri, and
      // actiongroup: shows a menu dialog; both return true.
      assertFalse(client.shouldOverrideUrlLoading(web, "http://127.0.0.1:18080/a"));
      assertTrue(client.shouldOverrideUrlLoading(web, "tel:10086"));
      assertEquals(Uri.parse("tel:10086"), shadowOf(page).getNextStartedActivity().getData());
      assertTrue(client.shouldOverrideUrlLoading(web, "actiongroup:1"));
      until(() -> dialogTexts().containsAll(Arrays.asList("更多操作", "首页")));
      // A download asks first; only after the positive button and a looper run is a start recorded
      // with the file's URL as data.
      shadowOf(web).getDownloadListener().onDownloadStart("http://127.0.0.1:18080/f.apk", "", "", "", 0);
      assertTrue(dialogTexts().contains("要下载这个文件吗？"));
      ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
      shadowOf(Looper.getMainLooper()).idle();
      assertEquals("http://127.0.0.1:18080/f.apk", shadowOf(page).getNextStartedActivity().getDataString());
   }

   @Test
   public void aModulePageThatFailsToReloadOffersARetry() throws Exception {
      main home = home();
      ModulePageView view = openTopic(home);
      WebView web = ModulePageView.getWebView(view);
      // The first load is marked finished by hand before the refresh.
      shadowOf(web).getWebViewClient().onPageFinished(web, "");
      JSONObject pages = server.data.getJSONObject("pages").getJSONObject("modulePages");
      JSONObject topic = pages.getJSONObject("topic");
      // A topic with only a background colour and no html makes the refresh fail with "出错了".
      pages.put("topic", new JSONObject().put("backgroundColor", "red"));
      view.refresh();
      until(() -> dialogTexts().containsAll(Arrays.asList("出错了", "重试", "退出")));
      pages.put("topic", new JSONObject(topic.toString()).put("html", "<p>更新了</p>"));
      ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
      until(() -> shadowOf(web).getLastLoadDataWithBaseURL().data.contains("更新了") && !view.isRefreshing());
   }

   @Test
   public void theDiscoverTabIsAGridThatPagesAsItScrolls() throws Exception {
      main home = home();
      home.selectTab(1, true);
      GridView grid = find(home.contentLayout, GridView.class);
      until(() -> grid.getCount() == 4);
      // Fixes the grid at match-parent width (-1) and a height of 100.
      grid.setLayoutParams(new LinearLayout.LayoutParams(-1, 100));
      scrollToEnd(grid);
      until(() -> grid.getCount() == 8);
      assertEquals("商品5", ((ListItem) grid.getItemAtPosition(4)).title);
      // a failed page is asked again by the next scroll
      JSONObject lists = server.data.getJSONObject("pages").getJSONObject("lists");
      // With "goods" removed, the next page load fails with a toast, and the 8 items already
      // loaded stay.
      JSONObject goods = (JSONObject) lists.remove("goods");
      scrollToEnd(grid);
      until(() -> "列表不存在".equals(ShadowToast.getTextOfLatestToast()));
      lists.put("goods", goods);
      scrollToEnd(grid);
      // The same page is asked for again after "goods" is restored and adds just the one remaining
      // item, giving 9, the 9 goods of the list.
      until(() -> grid.getCount() == 9);
   }
}
