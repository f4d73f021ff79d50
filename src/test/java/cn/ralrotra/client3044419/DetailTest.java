package cn.ralrotra.client3044419;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.Spinner;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import cn.ralrotra.client3044419.component.PullRefreshLayout;
import cn.ralrotra.client3044419.view.WeShopDetailPageView;

import unnamed.ApiConfig;
import unnamed.DialogHelper;
import unnamed.RequestParams;

public class DetailTest extends AppTestBase {
   private main home;

   @Before
   public void signIn() throws Exception {
      server.data.getJSONObject("account").getJSONObject("sessions").put("s1001", "1001").put("s1002", "1002");
      ApiConfig.loginStr = "s1001";
      home = Robolectric.buildActivity(main.class).setup().get();
   }

   /** Runs action as the app does, from the home screen, and starts the screen it opens. */
   private BaseActivity open(RequestParams action) {
      DialogHelper.openAction(home, action, null);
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
      until(() -> MyApplication.userName != null);
      assertEquals("zhangsan", MyApplication.userName);
   }

   @Test
   public void aPullReloadsTheDetail() throws Exception {
      BaseActivity screen = item("8");
      JSONObject info = server.data.getJSONObject("detail").getJSONArray("items").getJSONObject(3).getJSONObject("info");
      info.put("price", "¥12.00");
      ((PullRefreshLayout) screen.touchLayout.getChildAt(0)).refresh();
      until(() -> texts(screen).contains("¥12.00"));
      info.put("price", "¥15.00");
   }

   @Test
   public void anUnknownItemShowsTheServersMessage() {
      DialogHelper.openAction(home, new RequestParams() {{ actionId = 221; sourceId = "99"; }}, null);
      until(() -> dialogTexts().contains("商品不存在"));
      assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
   }

   @Test
   public void buyingOpensTheOrderWithTheChosenSkuAndCount() {
      BaseActivity screen = item("5");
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
   public void aCommentSentFromTheDetailGoesFirstAndAnEmptyOneIsRefused() {
      BaseActivity screen = item("5");
      screen.findViewById(R.id.detail_comment_send).performClick();
      until(() -> dialogTexts().contains("评论内容不能为空"));
      ((EditText) screen.findViewById(R.id.detail_comment_input)).setText("已下单");
      screen.findViewById(R.id.detail_comment_send).performClick();
      until(() -> comments(screen).contains("已下单"));
      assertEquals(3, ((ListView) screen.findViewById(R.id.detail_comment_list)).getAdapter().getCount());
      assertEquals("", ((EditText) screen.findViewById(R.id.detail_comment_input)).getText().toString());
   }

   @Test
   public void deletingTheLastCommentShowsTheEmptyStateUntilOneIsSent() throws Exception {
      ApiConfig.loginStr = "s1002";
      BaseActivity screen = item("7");
      ((EditText) screen.findViewById(R.id.detail_comment_input)).setText("第一条");
      screen.findViewById(R.id.detail_comment_send).performClick();
      until(() -> comments(screen).contains("第一条"));
      assertFalse(screen.findViewById(R.id.detail_empty).isShown());
      ListView list = (ListView) screen.findViewById(R.id.detail_comment_list);
      list.getChildAt(0).findViewById(R.id.comment_item_reply).performClick();
      until(() -> list.getAdapter().getCount() == 0);
      assertTrue(texts(screen).contains("暂无评论"));
   }

   private static WeShopDetailPageView page(BaseActivity screen) {
      return (WeShopDetailPageView) screen.contentLayout.getChildAt(0);
   }

   private static ListView list(BaseActivity screen) {
      return (ListView) screen.findViewById(R.id.comment_list);
   }

   @Test
   public void commentListShowsTheItemsCommentsNewestFirst() {
      BaseActivity screen = comments(223, "&itemId=5&shopId=3");
      until(() -> texts(screen).contains("欢迎选购"));
      assertTrue(texts(screen).indexOf("味道很好闻") < texts(screen).indexOf("欢迎选购"));
      assertFalse(texts(screen).contains("薄荷款清凉"));
   }

   @Test
   public void sendingACommentPutsItFirst() throws Exception {
      BaseActivity screen = comments(223, "&itemId=6&shopId=3");
      until(() -> texts(screen).contains("薄荷款清凉"));
      ((EditText) screen.findViewById(R.id.comment_input)).setText("很清爽");
      screen.findViewById(R.id.comment_send).performClick();
      until(() -> texts(list(screen)).contains("很清爽"));
      assertTrue(texts(list(screen)).indexOf("很清爽") < texts(list(screen)).indexOf("薄荷款清凉"));
      assertEquals("", ((EditText) screen.findViewById(R.id.comment_input)).getText().toString());
   }
}
