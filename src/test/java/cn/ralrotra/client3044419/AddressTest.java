/*
 * Robolectric tests of receiver addresses (list, adding through the region picker, editing,
 * setting the default, field checks) and of friend dynamics. Before each test, user 1001 gets one
 * default address in the server's commerce data and is signed in, and a home activity is built.
 * Screens are opened and clicked with OrderTest's and CouponTest's helpers, and results are
 * delivered back by hand with receiveResult. Assertions read both the visible texts and the server
 * JSON that the requests changed.
 */
package cn.ralrotra.client3044419;

import static cn.ralrotra.client3044419.CouponTest.find;
import static cn.ralrotra.client3044419.OrderTest.click;
import static cn.ralrotra.client3044419.OrderTest.next;
import static cn.ralrotra.client3044419.OrderTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import unnamed.ActionCodes;
import unnamed.DialogHelper;
import unnamed.ReceiverAddress;
import unnamed.RequestParams;

public class AddressTest extends AppTestBase {
   private main home;

   @Before
   public void start() throws Exception {
      // Replaces 1001's addresses with a single default entry before every test, so one test's
      // edits never reach the next.
      server.data.getJSONObject("commerce").getJSONObject("addresses").put("1001", new JSONArray().put(new JSONObject("{id: 1, province: 44, city: 4401, "
            + "district: 440106, address: '天河路 208 号', receiverName: '张三', mobileNumber: '13800138000', postCode: '510000', isDefault: true}")));
      CouponTest.login("1001");
      home = Robolectric.buildActivity(main.class).setup().get();
   }

   private JSONArray addresses() throws Exception {
      return server.data.getJSONObject("commerce").getJSONObject("addresses").getJSONArray("1001");
   }

   /** Types text into the field whose hint is hint. */
   private static void type(Activity a, String hint, String text) {
      // Only the direct EditText children of the first view in contentLayout are searched, so
      // nested fields are not found and a hint with no match types nothing.
      ViewGroup form = (ViewGroup) ((BaseActivity) a).contentLayout.getChildAt(0);
      for (int i = 0; i < form.getChildCount(); i++) {
         if (form.getChildAt(i) instanceof EditText && hint.equals(((EditText) form.getChildAt(i)).getHint().toString())) {
            ((EditText) form.getChildAt(i)).setText(text);
         }
      }
   }

   /** Picks the region path through the picker, as the form starts it, and hands the result back. */
   private static void pickRegion(BaseActivity form, String... names) throws Exception {
      click(form, "选择所在地区");
      // Waits for the form to start the picker, which may happen only after a load.
      until(() -> shadowOf(form).peekNextStartedActivity() != null);
      BaseActivity picker = next(form);
      ListView list = (ListView) picker.contentLayout.getChildAt(0);
      for (String name : names) {
         // Each name is matched with equals against the picker's items at the current level; a
         // name that matches nothing clicks nothing.
         for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i).equals(name)) {
               // A click with a null view moves the picker to its next level, and after the last
               // level the picker finishes, as asserted below.
               list.performItemClick(null, i, i);
               break;
            }
         }
      }
      assertTrue(picker.isFinishing());
      // Hands the picker's result to the form by hand.
      shadowOf(form).receiveResult(new Intent(form, BaseActivity.class), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
   }

   private static void fill(BaseActivity form, String street, String name, String mobile, String post) {
      type(form, "详细地址", street);
      type(form, "收货人姓名", name);
      type(form, "手机号码", mobile);
      type(form, "邮政编码", post);
   }

   @Test
   public void myAddressesAddsOneThroughTheRegionPicker() throws Exception {
      BaseActivity list = open(home, ActionCodes.MY_ADDRESSES, "");
      // A default address is listed as [默认] with name and mobile, then province, city, district
      // and street on a second line.
      until(() -> texts(list).contains("[默认] 张三 13800138000\n广东省 广州市 天河区 天河路 208 号"));
      click(list, "新增收货地址");
      BaseActivity form = next(list);
      pickRegion(form, "广东省", "深圳市", "南山区");
      assertTrue(texts(form).containsAll(java.util.Arrays.asList("广东省", "深圳市", "南山区")));
      fill(form, "科技园 1 号", "李四", "13900139000", "518000");
      click(form, "设为默认地址");
      click(form, "保存");
      until(form::isFinishing);
      assertEquals(10003, shadowOf(form).getResultCode());
      // The new address comes back in the ReceiverInfo extra with the id the server gave its new
      // entry at index 1.
      ReceiverAddress saved = (ReceiverAddress) shadowOf(form).getResultIntent().getSerializableExtra("ReceiverInfo");
      assertEquals(addresses().getJSONObject(1).getInt("id"), saved.id);
      shadowOf(list).receiveResult(new Intent(list, BaseActivity.class), 10003, shadowOf(form).getResultIntent());
      // Once the result reaches the list, the new address is the default and the first one loses
      // the mark.
      until(() -> texts(list).contains("[默认] 李四 13900139000\n广东省 深圳市 南山区 科技园 1 号"));
      assertTrue(texts(list).contains("张三 13800138000\n广东省 广州市 天河区 天河路 208 号"));
   }

   @Test
   public void eachEmptyFieldIsNamedAndAFailedSaveShowsWhy() throws Exception {
      BaseActivity form = open(home, ActionCodes.ADDRESS_EDIT, "");
      click(form, "保存");
      assertEquals("请选择所在地区", ShadowToast.getTextOfLatestToast());
      pickRegion(form, "北京市", "北京市", "朝阳区");
      // Each step fills one more field, so the toast names the first field still empty; for
      // example, with only the street filled, it asks for the receiver's name.
      String[][] steps = {{"", "", "", "", "请填写详细地址"}, {"三里屯", "", "", "", "请填写收货人姓名"}, {"三里屯", "王五", "", "", "请填写手机号码"},
            {"三里屯", "王五", "12345", "", "请填写邮政编码"}};
      for (String[] step : steps) {
         fill(form, step[0], step[1], step[2], step[3]);
         click(form, "保存");
         assertEquals(step[4], ShadowToast.getTextOfLatestToast());
      }
      fill(form, "三里屯", "王五", "12345", "100000");
      click(form, "保存");
      // With every field filled, 12345 still fails the server's mobile check and the form stays
      // open.
      until(() -> dialogTexts().contains("手机号码格式不正确"));
      assertFalse(form.isFinishing());
   }

   @Test
   public void noRegionsSaysSo() throws Exception {
      JSONArray regions = server.data.getJSONObject("commerce").getJSONArray("regions");
      // Empties the region list for this test only; the finally block puts it back so other tests
      // still see regions.
      server.data.getJSONObject("commerce").put("regions", new JSONArray());
      try {
         BaseActivity form = open(home, ActionCodes.ADDRESS_EDIT, "");
         click(form, "选择所在地区");
         until(() -> dialogTexts().contains("暂无可选地区"));
      } finally {
         server.data.getJSONObject("commerce").put("regions", regions);
      }
   }

   /** Opens the first address from my addresses. */
   private BaseActivity detail() throws Exception {
      BaseActivity list = open(home, ActionCodes.MY_ADDRESSES, "");
      // Waits until the list has loaded the seeded address row.
      until(() -> find(list.getWindow().getDecorView(), "[默认] 张三 13800138000\n广东省 广州市 天河区 天河路 208 号") != null);
      click(list, "[默认] 张三 13800138000\n广东省 广州市 天河区 天河路 208 号");
      return next(list);
   }

   @Test
   public void anAddressIsEditedAndSetAsDefault() throws Exception {
      BaseActivity detail = detail();
      // Clears the default flag on the server first, so the later set-default click can be seen to
      // set it.
      addresses().getJSONObject(0).put("isDefault", false);
      click(detail, "编辑");
      // peek leaves the Intent in the queue, so next() can still build the form from it.
      Intent edit = shadowOf(detail).peekNextStartedActivityForResult().intent;
      assertTrue(edit.getBooleanExtra("IsModify", false));
      BaseActivity form = next(detail);
      fill(form, "天河路 300 号", "张三", "13800138000", "510000");
      click(form, "保存");
      until(form::isFinishing);
      assertEquals(10001, shadowOf(form).getResultCode());
      assertEquals("天河路 300 号", addresses().getJSONObject(0).getString("address"));
      click(detail, "设为默认地址");
      until(detail::isFinishing);
      assertEquals(10003, shadowOf(detail).getResultCode());
      assertTrue(addresses().getJSONObject(0).getBoolean("isDefault"));
   }

   @Test
   public void aFailedDefaultShowsWhy() throws Exception {
      BaseActivity detail = detail();
      // Changing the id on the server makes the detail's set-default request name an address that
      // no longer exists.
      addresses().getJSONObject(0).put("id", 999);
      click(detail, "设为默认地址");
      until(() -> dialogTexts().contains("地址不存在"));
      assertFalse(detail.isFinishing());
   }

   @Test
   public void friendDynamicsOpenOrShowInside() throws Exception {
      RequestParams action = new RequestParams();
      action.actionId = ActionCodes.FRIEND_DYNAMICS;
      DialogHelper.openAction(home, action, null);
      until(() -> shadowOf(home).peekNextStartedActivity() != null);
      BaseActivity screen = next(home);
      // The dynamics list sits inside the first child of contentLayout.
      ListView list = (ListView) ((ViewGroup) screen.contentLayout.getChildAt(0)).getChildAt(0);
      // Rows are built straight from the adapter with no recycled view.
      View first = list.getAdapter().getView(0, null, list);
      assertTrue(texts(first).containsAll(java.util.Arrays.asList("李四", "味道很好闻，已回购", "王五 觉得很赞", "张三：看起来不错")));
      assertEquals(2, ((ViewGroup) first.findViewById(R.id.dynamic_images)).getChildCount());
      assertTrue(texts(list.getAdapter().getView(1, null, list)).contains("3人觉得很赞"));
      list.getAdapter().getView(1, null, list).findViewById(R.id.dynamic_action).performClick();
      // The second row's action opens source 8, as read through OrderTest.opened.
      assertEquals("8", OrderTest.opened().sourceId);
      // Opened again with contentLayout as the container, the view is embedded in home instead of
      // starting a new screen.
      DialogHelper.openAction(home, action, home.contentLayout);
      until(() -> home.contentLayout.getChildCount() > 0 && home.contentLayout.getChildAt(home.contentLayout.getChildCount() - 1) instanceof cn.ralrotra.client3044419.view.WeShopFriendDynamicView);
   }

   @Test
   public void friendDynamicsNeedALogin() throws Exception {
      // Clearing loginStr makes the app treat the user as signed out.
      unnamed.ApiConfig.loginStr = "";
      RequestParams action = new RequestParams();
      action.actionId = ActionCodes.FRIEND_DYNAMICS;
      DialogHelper.openAction(home, action, null);
      until(() -> dialogTexts().contains("请先登录"));
   }
}
