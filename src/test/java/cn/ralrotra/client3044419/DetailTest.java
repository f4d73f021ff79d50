/*
 * Exercises the item detail screen and the item and shop comment lists under Robolectric, against
 * the test server's server.data under detail. Each test starts as the session s1001 (user 1001);
 * some switch ApiConfig.loginStr to s1002 before opening a screen. open() runs an action from main
 * and polls the application for the activity it starts, because the start may come only after a
 * load. item() and comments() build the actions for the detail and comment screens. Several tests
 * append comments to the shared server.data and remove them again at the end, so the fixture data
 * stays as later tests expect. contents() reads the adapter items and row() reads visible rows;
 * tests pick one or the other depending on whether a row must actually be drawn.
 */
package cn.ralrotra.client3044419;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.Spinner;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.ralrotra.client3044419.component.PagedListView;
import cn.ralrotra.client3044419.component.PullRefreshLayout;
import cn.ralrotra.client3044419.view.WeShopCommentListView;
import cn.ralrotra.client3044419.view.WeShopDetailPageView;

import unnamed.ApiConfig;
import unnamed.CommentItem;
import unnamed.DialogHelper;
import unnamed.RequestParams;
import unnamed.WeShopDetailData;

public class DetailTest extends AppTestBase {
   private main home;

   @Before
   public void signIn() throws Exception {
      // Both users get a session here, so a test can switch between them by setting loginStr to
      // s1001 or s1002.
      server.data.getJSONObject("account").getJSONObject("sessions").put("s1001", "1001").put("s1002", "1002");
      ApiConfig.loginStr = "s1001";
      home = Robolectric.buildActivity(main.class).setup().get();
   }

   /** Runs action as the app does, from the home screen, and starts the screen it opens. */
   private BaseActivity open(RequestParams action) {
      DialogHelper.openAction(home, action, null);
      // A one-element array lets the polling lambda keep the intent it found. The application's
      // shadow is polled rather than home's, and the activity is built only once an intent exists.
      Intent[] next = new Intent[1];
      until(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
      return Robolectric.buildActivity(BaseActivity.class, next[0]).setup().get();
   }

   private BaseActivity comments(int code, String query) {
      RequestParams action = new RequestParams();
      action.actionId = code;
      action.actionParam = query;
      return open(action);
   }

   private BaseActivity item(String id) {
      RequestParams action = new RequestParams();
      // Action 221 carries the item id twice: as sourceId and inside actionParam as "&itemId=" +
      // id.
      action.actionId = 221;
      action.sourceId = id;
      action.actionParam = "&itemId=" + id;
      return open(action);
   }

   private static List<String> comments(BaseActivity screen) {
      return texts(screen.findViewById(R.id.detail_comment_list));
   }

   @Test
   public void itemDetailShowsTheItemAndItsNewestComments() {
      BaseActivity screen = item("5");
      assertTrue(texts(screen).containsAll(Arrays.asList("玫瑰手工皂", "¥29.00", "味道很好闻", "欢迎选购")));
      // userName is filled in by a separate answer after the screen shows, so the test waits for
      // it.
      until(() -> MyApplication.userName != null);
      assertEquals("zhangsan", MyApplication.userName);
   }

   @Test
   public void aPullReloadsTheDetail() throws Exception {
      BaseActivity screen = item("8");
      // Index 3 of detail.items is the item opened here. Changing its price in server.data and
      // pulling must show the new price, proving the pull re-requests the detail.
      JSONObject info = server.data.getJSONObject("detail").getJSONArray("items").getJSONObject(3).getJSONObject("info");
      info.put("price", "¥12.00");
      ((PullRefreshLayout) screen.touchLayout.getChildAt(0)).refresh();
      until(() -> texts(screen).contains("¥12.00"));
      // The price is set back to ¥15.00 after the check, so other tests reading this item see that
      // value.
      info.put("price", "¥15.00");
   }

   @Test
   public void thePicturesTurnByThemselvesAndOpenTheAlbum() {
      BaseActivity screen = item("5");
      // The picture gallery advances by itself; the test waits until it reaches position 2. A
      // click on position 0 then opens AlbumActivity with all three picture ids in piclist.
      until(() -> WeShopDetailPageView.getGallery(page(screen)).getSelectedItemPosition() == 2);
      WeShopDetailPageView.getGallery(page(screen)).performItemClick(null, 0, 0);
      Intent album = shadowOf(screen).getNextStartedActivity();
      assertEquals(AlbumActivity.class.getName(), album.getComponent().getClassName());
      assertEquals(Arrays.asList("item5a", "item5b", "item5c"), Arrays.asList(album.getStringArrayExtra("piclist")));
   }

   @Test
   public void pictureUsersAndCommentersOpenTheirHomePages() {
      BaseActivity screen = item("5");
      ((GridView) screen.findViewById(R.id.detail_users)).getChildAt(1).performClick();
      // The second cell of the picture-users grid belongs to user 1002, whose home page is opened
      // with actionParam &hpUid=1002.
      assertEquals("&hpUid=1002", ((RequestParams) nextStarted(screen).getSerializableExtra("ActionItem")).actionParam);
      ListView list = (ListView) screen.findViewById(R.id.detail_comment_list);
      list.getChildAt(0).findViewById(R.id.comment_item_avatar).performClick();
      RequestParams home = (RequestParams) nextStarted(screen).getSerializableExtra("ActionItem");
      assertEquals(200009, home.actionId);
      // A commenter's avatar opens action 200009, and the hpUid in actionParam comes from that
      // comment's homepageUserId.
      assertEquals("&hpUid=" + ((CommentItem) list.getAdapter().getItem(0)).homepageUserId, home.actionParam);
   }

   @Test
   public void theArrowOpensAndClosesTheBuyPanel() {
      BaseActivity screen = item("6");
      View panel = screen.findViewById(R.id.detail_panel);
      screen.findViewById(R.id.detail_arrow).performClick();
      // The panel is animated, so it is checked only once isAnimating is false; when open, the
      // arrow is turned 180 degrees.
      until(() -> !WeShopDetailPageView.isAnimating(page(screen)));
      assertEquals(View.VISIBLE, panel.getVisibility());
      assertEquals(180f, screen.findViewById(R.id.detail_arrow).getRotation(), 0);
      screen.findViewById(R.id.detail_arrow).performClick();
      // A second tap closes the panel, leaving it INVISIBLE rather than GONE, and isPanelHidden
      // becomes true.
      until(() -> panel.getVisibility() == View.INVISIBLE);
      assertTrue(WeShopDetailPageView.isPanelHidden(page(screen)));
   }

   @Test
   public void anUnknownItemShowsTheServersMessage() {
      // The double-brace block sets the fields on an anonymous RequestParams subclass. Item 99 is
      // absent from server.data, so the server's message appears in a dialog and no screen is
      // started.
      DialogHelper.openAction(home, new RequestParams() {{ actionId = 221; sourceId = "99"; }}, null);
      until(() -> dialogTexts().contains("商品不存在"));
      assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
   }

   @Test
   public void buyingOpensTheOrderWithTheChosenSkuAndCount() {
      BaseActivity screen = item("5");
      // The first tap on buy only opens the panel. The second tap comes after choosing SKU
      // position 1 (id 52) and a count of 2, and it starts action 230 with itemId, SkuID and
      // BuyCount in actionParam.
      screen.findViewById(R.id.detail_buy).performClick();
      until(() -> screen.findViewById(R.id.detail_panel).getVisibility() == View.VISIBLE && !WeShopDetailPageView.isPanelHidden(page(screen)));
      ((Spinner) screen.findViewById(R.id.detail_sku)).setSelection(1);
      ((NumberPicker) screen.findViewById(R.id.detail_count)).setValue(2);
      screen.findViewById(R.id.detail_buy).performClick();
      RequestParams order = (RequestParams) shadowOf(screen).getNextStartedActivity().getSerializableExtra("ActionItem");
      assertEquals(230, order.actionId);
      assertEquals("&itemId=5&SkuID=52&BuyCount=2", order.actionParam);
   }

   @Test
   public void aCommentSentFromTheDetailGoesFirstAndAnEmptyOneIsRefused() throws Exception {
      BaseActivity screen = item("5");
      screen.findViewById(R.id.detail_comment_send).performClick();
      // A send with an empty input is refused with a dialog and no request.
      until(() -> dialogTexts().contains("评论内容不能为空"));
      ((EditText) screen.findViewById(R.id.detail_comment_input)).setText("已下单");
      screen.findViewById(R.id.detail_comment_send).performClick();
      until(() -> comments(screen).contains("已下单"));
      // Item 5 begins with two comments, so a count of 3 includes the new one. The input is
      // cleared once the send succeeds.
      assertEquals(3, ((ListView) screen.findViewById(R.id.detail_comment_list)).getAdapter().getCount());
      assertEquals("", ((EditText) screen.findViewById(R.id.detail_comment_input)).getText().toString());
      ListView list = (ListView) screen.findViewById(R.id.detail_comment_list);
      // The third comment is kept so its data can be compared after the reply is sent.
      CommentItem last = (CommentItem) list.getAdapter().getItem(2);
      // Tapping comment_item_delete on that row puts "@" + userName + ":" into the input instead
      // of removing the row. The appended text is then sent as a reply, and the server stores it
      // with that comment's id as replyCommentId.
      list.getChildAt(2).findViewById(R.id.comment_item_delete).performClick();
      ((EditText) screen.findViewById(R.id.detail_comment_input)).append("收到");
      screen.findViewById(R.id.detail_comment_send).performClick();
      until(() -> comments(screen).contains("@" + last.userName + ":收到"));
      JSONArray all = server.data.getJSONObject("detail").getJSONArray("comments");
      assertEquals(last.commentId, all.getJSONObject(all.length() - 1).getLong("replyCommentId"));
   }

   @Test
   public void deletingTheLastCommentShowsTheEmptyStateUntilOneIsSent() throws Exception {
      ApiConfig.loginStr = "s1002";
      // As user 1002, item 7 has no comments at first, so the comment sent below is the only row.
      BaseActivity screen = item("7");
      ((EditText) screen.findViewById(R.id.detail_comment_input)).setText("第一条");
      screen.findViewById(R.id.detail_comment_send).performClick();
      until(() -> comments(screen).contains("第一条"));
      assertFalse(screen.findViewById(R.id.detail_empty).isShown());
      ListView list = (ListView) screen.findViewById(R.id.detail_comment_list);
      // Tapping comment_item_reply on the user's own comment removes it. The list drops to zero
      // items, and the empty text shows again.
      list.getChildAt(0).findViewById(R.id.comment_item_reply).performClick();
      until(() -> list.getAdapter().getCount() == 0);
      assertTrue(texts(screen).contains("暂无评论"));
   }

   @Test
   public void theShopBlockOpensItsPicturesItemsOwnerAndFavourite() {
      BaseActivity screen = item("5");
      // The second tab swaps the comment block for the shop block, and the shop image loads
      // asynchronously.
      screen.findViewById(R.id.detail_tab2).performClick();
      assertTrue(screen.findViewById(R.id.detail_shop).isShown());
      assertFalse(screen.findViewById(R.id.detail_comments).isShown());
      until(() -> ((ImageView) screen.findViewById(R.id.detail_shop_image)).getDrawable() != null);
      screen.findViewById(R.id.detail_shop_pictures).performClick();
      Intent pictures = shadowOf(screen).getNextStartedActivity();
      BaseActivity viewer = Robolectric.buildActivity(BaseActivity.class, pictures).setup().get();
      // The pictures action opens another BaseActivity; the group two levels into its content
      // holds the shop's two pictures.
      assertEquals(2, ((ViewGroup) ((ViewGroup) viewer.contentLayout.getChildAt(0)).getChildAt(0)).getChildCount());
      screen.findViewById(R.id.detail_shop_owner).performClick();
      assertEquals("&hpUid=1002", ((RequestParams) nextStarted(screen).getSerializableExtra("ActionItem")).actionParam);
      // The first favourite succeeds and the second is refused as already done; both answers
      // appear in dialogs.
      screen.findViewById(R.id.detail_shop_favorite).performClick();
      until(() -> dialogTexts().contains("收藏成功"));
      screen.findViewById(R.id.detail_shop_favorite).performClick();
      until(() -> dialogTexts().contains("您已收藏过该店铺"));
      screen.findViewById(R.id.detail_item1).performClick();
      Intent[] next = new Intent[1];
      // detail_item1 loads the other item's data before starting its screen, so the start is
      // polled for. The intent carries that data as WeShopDetailData.
      until(() -> (next[0] = shadowOf(screen).getNextStartedActivity()) != null);
      assertEquals("薄荷手工皂", ((WeShopDetailData) next[0].getSerializableExtra("WeShopDetailData")).info.title);
   }

   @Test
   public void theCommentListLoadsItsNextPageAtTheEnd() throws Exception {
      JSONArray all = server.data.getJSONObject("detail").getJSONArray("comments");
      // 22 comments are added for item 8. The first page shows 20, and atEnd stays false while
      // more remain.
      for (int i = 0; i < 22; i++) {
         all.put(new JSONObject().put("commentId", 500 + i).put("itemId", "8").put("shopId", "9").put("authorId", 1002).put("userName", "lisi")
               .put("content", "第" + i + "条").put("time", "").put("pictures", new JSONArray()).put("replyCount", 0).put("approvers", new JSONArray()));
      }
      BaseActivity screen = comments(223, "&itemId=8&shopId=3");
      until(() -> list(screen).getAdapter() != null && list(screen).getCount() == 20);
      assertFalse(((PagedListView) list(screen)).atEnd);
      // Selecting the last loaded row, 19, makes the list fetch the next page, reaching 22
      // comments with atEnd true.
      list(screen).setSelection(19);
      until(() -> list(screen).getCount() == 22);
      assertTrue(((PagedListView) list(screen)).atEnd);
      // a pull reloads the first page, and the list pages on from there
      all.put(new JSONObject(all.getJSONObject(all.length() - 1).toString()).put("commentId", 522).put("content", "第22条"));
      PullRefreshLayout pull = (PullRefreshLayout) list(screen).getParent();
      pull.refresh();
      until(() -> !pull.isRefreshing() && list(screen).getCount() == 20 && contents(list(screen)).get(0).equals("第22条"));
      assertFalse(((PagedListView) list(screen)).atEnd);
      list(screen).setSelection(19);
      until(() -> list(screen).getCount() == 23);
   }

   @Test
   public void theFirstCommentOnAnEmptyListShowsInIt() throws Exception {
      JSONArray all = server.data.getJSONObject("detail").getJSONArray("comments");
      BaseActivity screen = comments(223, "&itemId=7&shopId=3");
      until(() -> list(screen).getAdapter() != null);
      ((EditText) screen.findViewById(R.id.comment_input)).setText("竹炭款好用");
      screen.findViewById(R.id.comment_send).performClick();
      until(() -> contents(list(screen)).contains("竹炭款好用"));
      // The comment just sent is the last entry in server.data, so removing it restores the list
      // for other tests.
      all.remove(all.length() - 1);
   }

   @Test
   public void onlyMineShowsTheUsersCommentsOrSaysThereAreNone() throws Exception {
      ApiConfig.loginStr = "s1002";
      BaseActivity screen = comments(223, "&itemId=5&shopId=3");
      until(() -> contents(list(screen)).contains("味道很好闻"));
      // comment_filter toggles showing only the signed-in user's comments. As user 1002 on item 5,
      // only that user's comment remains.
      screen.findViewById(R.id.comment_filter).performClick();
      until(() -> !contents(list(screen)).contains("味道很好闻"));
      assertTrue(contents(list(screen)).contains("欢迎选购"));
      // User 1001 is signed in and has no comment on item 7, because the comment added below
      // belongs to 1002.
      ApiConfig.loginStr = "s1001";
      JSONArray all = server.data.getJSONObject("detail").getJSONArray("comments");
      all.put(new JSONObject().put("commentId", 700).put("itemId", "7").put("shopId", "3").put("authorId", 1002).put("userName", "lisi")
            .put("content", "竹炭款不错").put("time", "").put("pictures", new JSONArray()).put("replyCount", 0).put("approvers", new JSONArray()));
      try {
         BaseActivity other = comments(223, "&itemId=7&shopId=3");
         until(() -> contents(list(other)).contains("竹炭款不错"));
         other.findViewById(R.id.comment_filter).performClick();
         // With nothing to show, the filter answers with a toast, keeps the list unchanged and
         // leaves the progress dialog closed.
         until(() -> "您还没有发表过评论".equals(ShadowToast.getTextOfLatestToast()));
         assertFalse(WeShopCommentListView.getDialog((WeShopCommentListView) other.contentLayout.getChildAt(0)).isShowing());
         // the filter stayed off, so the next tap asks for the user's own comments again
         int shown = ShadowToast.shownToastCount();
         // Comparing shownToastCount before and after shows that the second tap sends the request
         // again and toasts once more, so the filter never switched on.
         other.findViewById(R.id.comment_filter).performClick();
         until(() -> ShadowToast.shownToastCount() == shown + 1);
         assertTrue(contents(list(other)).contains("竹炭款不错"));
      } finally {
         // The finally removes the added comment even when an assertion fails, so server.data
         // stays as it was.
         all.remove(all.length() - 1);
      }
   }

   @Test
   public void aReplyIsSentToItsCommentAndAnEmptyOneIsRefused() throws Exception {
      BaseActivity screen = comments(223, "&itemId=5&shopId=3");
      until(() -> contents(list(screen)).contains("欢迎选购"));
      screen.findViewById(R.id.comment_send).performClick();
      until(() -> dialogTexts().contains("评论内容不能为空"));
      CommentItem first = (CommentItem) list(screen).getAdapter().getItem(0);
      // On this screen btn_praise starts a reply to its row, filling the input with "@" + userName
      // + ":". The reply then carries the first comment's id as replyCommentId.
      list(screen).getChildAt(0).findViewById(R.id.btn_praise).performClick();
      EditText input = (EditText) screen.findViewById(R.id.comment_input);
      assertEquals("@" + first.userName + ":", input.getText().toString());
      input.append("谢谢");
      screen.findViewById(R.id.comment_send).performClick();
      until(() -> contents(list(screen)).contains("@" + first.userName + ":谢谢"));
      JSONArray all = server.data.getJSONObject("detail").getJSONArray("comments");
      assertEquals(first.commentId, all.getJSONObject(all.length() - 1).getLong("replyCommentId"));
   }

   @Test
   public void aShopCommentIsMarkedUsefulOnceAndRefreshedWhenAScreenSaysSo() throws Exception {
      ApiConfig.loginStr = "s1002";
      // Action 222 shows the shop's comments, here as user 1002.
      BaseActivity screen = comments(222, "&shopId=3");
      until(() -> list(screen).getChildCount() > 0);
      TextView score = (TextView) list(screen).getChildAt(0).findViewById(R.id.score);
      // The score text has the form "有用 N"; the number after the space is the current useful
      // count.
      int count = Integer.parseInt(score.getText().toString().split(" ")[1]);
      // reply_icon marks the comment useful. The first tap raises the count by one, and a second
      // tap is refused, leaving the count unchanged.
      list(screen).getChildAt(0).findViewById(R.id.reply_icon).performClick();
      until(() -> "感谢您的评价".equals(ShadowToast.getTextOfLatestToast()));
      assertEquals("有用 " + (count + 1), score.getText().toString());
      list(screen).getChildAt(0).findViewById(R.id.reply_icon).performClick();
      until(() -> "您已经评价过了".equals(ShadowToast.getTextOfLatestToast()));
      assertEquals("有用 " + (count + 1), score.getText().toString());
      server.data.getJSONObject("detail").getJSONArray("comments").put(new JSONObject().put("commentId", 900).put("shopId", "3").put("authorId", 1001)
            .put("userName", "zhangsan").put("content", "物流很快").put("time", "").put("pictures", new JSONArray()).put("replyCount", 0));
      // Passing result code 222 to onActivityResult makes the list reload, so the comment just
      // added to server.data appears.
      screen.onActivityResult(0, 222, null);
      until(() -> contents(list(screen)).contains("物流很快"));
      // With no active network, the tap is refused before any request, so the progress dialog
      // never shows.
      shadowOf((ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
      list(screen).getChildAt(0).findViewById(R.id.reply_icon).performClick();
      assertFalse(WeShopCommentListView.getDialog((WeShopCommentListView) screen.contentLayout.getChildAt(0)).isShowing());
   }

   @Test
   public void deletingOwnCommentInTheListRemovesIt() throws Exception {
      ApiConfig.loginStr = "s1002";
      JSONArray all = server.data.getJSONObject("detail").getJSONArray("comments");
      // 18 extra comments by user 1001 on item 6 push the user 1002 comment "薄荷款清凉" further down
      // the list, so it starts out of view.
      for (int i = 0; i < 18; i++) {
         all.put(new JSONObject().put("commentId", 600 + i).put("itemId", "6").put("shopId", "3").put("authorId", 1001).put("userName", "zhangsan")
               .put("content", "第" + i + "条").put("time", "").put("pictures", new JSONArray()).put("replyCount", 0).put("approvers", new JSONArray()));
      }
      try {
         BaseActivity screen = comments(223, "&itemId=6&shopId=3");
         until(() -> contents(list(screen)).contains("薄荷款清凉"));
         // Scrolling to the comment's adapter index brings its row among the list's children;
         // row() only searches visible rows.
         list(screen).setSelection(contents(list(screen)).indexOf("薄荷款清凉"));
         until(() -> texts(list(screen)).contains("薄荷款清凉"));
         // reply_text on the user's own comment asks to delete it.
         row(list(screen), "薄荷款清凉").findViewById(R.id.reply_text).performClick();
         // the row is scrolled out of view before the delete is answered
         list(screen).setSelection(0);
         until(() -> !contents(list(screen)).contains("薄荷款清凉"));
      } finally {
         for (int i = all.length() - 1; i >= 0; i--) {
            // Ids 600 to 617 are the ones added above; dividing by 100 gives 6 for them, so only
            // these entries are removed, working backwards so indexes stay valid.
            if (all.getJSONObject(i).getLong("commentId") / 100 == 6) {
               all.remove(i);
            }
         }
      }
   }

   /**
    * Reads the content of every adapter item, drawn or not; an adapter that is still null yields
    * an empty list.
    */
   private static List<String> contents(ListView list) {
      List<String> contents = new ArrayList<String>();
      for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
         contents.add(((CommentItem) list.getAdapter().getItem(i)).content);
      }
      return contents;
   }

   /**
    * Searches only the list's current child views, which are its visible rows, and throws an
    * AssertionError naming the text when none matches.
    */
   private static View row(View list, String text) {
      for (int i = 0; i < ((ViewGroup) list).getChildCount(); i++) {
         if (texts(((ViewGroup) list).getChildAt(i)).contains(text)) {
            return ((ViewGroup) list).getChildAt(i);
         }
      }
      throw new AssertionError(text);
   }

   static WeShopDetailPageView page(BaseActivity screen) {
      return (WeShopDetailPageView) screen.contentLayout.getChildAt(0);
   }

   private static ListView list(BaseActivity screen) {
      return (ListView) screen.findViewById(R.id.comment_list);
   }

   @Test
   public void commentListShowsTheItemsCommentsNewestFirst() {
      BaseActivity screen = comments(223, "&itemId=5&shopId=3");
      until(() -> contents(list(screen)).contains("欢迎选购"));
      // Newest first means the later comment comes before the earlier one; comments of other items
      // are not included.
      assertTrue(contents(list(screen)).indexOf("味道很好闻") < contents(list(screen)).indexOf("欢迎选购"));
      assertFalse(contents(list(screen)).contains("薄荷款清凉"));
   }

   @Test
   public void sendingACommentPutsItFirst() throws Exception {
      BaseActivity screen = comments(223, "&itemId=6&shopId=3");
      until(() -> texts(screen).contains("薄荷款清凉"));
      ((EditText) screen.findViewById(R.id.comment_input)).setText("很清爽");
      screen.findViewById(R.id.comment_send).performClick();
      until(() -> contents(list(screen)).contains("很清爽"));
      // The sent comment comes before the existing one, and the input is cleared afterwards.
      assertTrue(contents(list(screen)).indexOf("很清爽") < contents(list(screen)).indexOf("薄荷款清凉"));
      assertEquals("", ((EditText) screen.findViewById(R.id.comment_input)).getText().toString());
   }
}
