/*
 * Robolectric tests that drive the app's ordering and payment screens as user 1001 and check both
 * the rendered texts and the order records that the fake server keeps under commerce/orders/1001.
 * Each test builds the home activity, opens an action through DialogHelper.openAction and builds
 * whatever activity that starts from its intent, so each step sees the screen the app would show
 * next. PayLauncher.result is static state shared by every test. Some tests overwrite it to script
 * the pay SDK's answer, and the @After method puts the default back. The static helpers open,
 * next, start, opened and click are package-visible for other tests to reuse.
 */
package cn.ralrotra.client3044419;

import static cn.ralrotra.client3044419.CouponTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.NumberPicker;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.ActionCodes;
import unnamed.DialogHelper;
import unnamed.PayLauncher;
import unnamed.RequestParams;

public class OrderTest extends AppTestBase {
   /**
    * Read once when the class loads, before any test can overwrite it, so unpaid() always restores
    * the default answer; without this, a scripted success would leak into later tests.
    */
   private static final String UNPAID = PayLauncher.result;
   private main home;

   @Before
   public void start() throws Exception {
      // The user id here must match the "1001" key that lastOrder reads, or the order checks would
      // look at another user's list.
      CouponTest.login("1001");
      home = Robolectric.buildActivity(main.class).setup().get();
   }

   @After
   public void unpaid() {
      PayLauncher.result = UNPAID;
   }

   /** Runs an action from the home screen as the app does and starts the screen it opens. */
   @SuppressWarnings("unchecked")
   static <T extends Activity> T open(Activity from, int code, String param) throws Exception {
      // The one param goes into actionParam, extra and sourceId, so it reaches the opened screen
      // whichever of those fields that screen reads.
      RequestParams action = new RequestParams();
      action.actionId = code;
      action.actionParam = param;
      action.extra = param;
      action.sourceId = param;
      action.uiControl = 7;
      DialogHelper.openAction(from, action, null);
      // If openAction started nothing, the shadow has no intent and start fails with a
      // NullPointerException on the missing component.
      return next(from);
   }

   @SuppressWarnings("unchecked")
   static <T extends Activity> T next(Activity from) throws Exception {
      return start(shadowOf(from).getNextStartedActivity());
   }

   @SuppressWarnings("unchecked")
   static <T extends Activity> T start(Intent intent) throws Exception {
      // The class is taken from the intent's component, so the built activity is the real screen
      // class and not a generic one. The cast to T is unchecked, so a wrong expected type only
      // fails at the caller's assignment.
      return (T) Robolectric.buildActivity((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
   }

   /** The action of the screen the app starts next, once it has started it. */
   static RequestParams opened() {
      // peek leaves the intent queued, so the get on the next line still returns the same start.
      until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
      return (RequestParams) shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getSerializableExtra("ActionItem");
   }

   static void click(Activity a, String text) {
      find(a.getWindow().getDecorView(), text).performClick();
   }

   private static void confirm() {
      // Presses the positive button of whichever AlertDialog was shown last, so call it only right
      // after the click that opens the dialog.
      ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
   }

   private JSONObject lastOrder() throws Exception {
      // Re-read from server.data on every call, so the test sees orders the app has just created
      // and edits the test has just made.
      org.json.JSONArray orders = server.data.getJSONObject("commerce").getJSONObject("orders").getJSONArray("1001");
      return orders.getJSONObject(orders.length() - 1);
   }

   private WeShopPayActivity payScreen() throws Exception {
      WeShopPayActivity pay = open(home, ActionCodes.ORDER_PAY, "&itemId=8&SkuID=81&BuyCount=2");
      // The wait needs both the loaded pay info and the order-id line, because getTid is only
      // meaningful once the order is in.
      until(() -> WeShopPayActivity.getPayInfo(pay) != null && texts(pay).contains("订单号：" + WeShopPayActivity.getTid(pay) + "\n应付金额：¥30.00"));
      return pay;
   }

   @Test
   public void confirmsAnOrderWithAnotherCountAndSubmitsIt() throws Exception {
      BaseActivity confirm = open(home, ActionCodes.ORDER_CONFIRM, "&itemId=5&SkuID=51&BuyCount=2");
      until(() -> texts(confirm).contains("购买数量：2件（点击修改）"));
      assertTrue(texts(confirm).contains("玫瑰手工皂 玫瑰 100g ¥29.00"));
      // The label text is also the click target; it changes with the count, so after the change it
      // must be found by its new text.
      click(confirm, "购买数量：2件（点击修改）");
      View box = ShadowDialog.getLatestDialog().getWindow().getDecorView();
      PagesTest.find(box, NumberPicker.class).setValue(3);
      find(box, "确定").performClick();
      // Checked without until because the dialog's confirm updates the label at once.
      assertTrue(texts(confirm).contains("购买数量：3件（点击修改）"));
      click(confirm, "提交订单");
      WeShopPayActivity pay = next(confirm);
      until(() -> WeShopPayActivity.getPayInfo(pay) != null && texts(pay).contains("订单号：" + WeShopPayActivity.getTid(pay) + "\n应付金额：¥87.00"));
      assertEquals("unpaid", lastOrder().getString("state"));
      assertEquals(3, lastOrder().getInt("count"));
   }

   @Test
   public void aCountOverTheStockIsRefused() throws Exception {
      // SKU 52 with a count of 4 is refused before any confirm screen is checked; only the stock
      // dialog is awaited.
      open(home, ActionCodes.ORDER_CONFIRM, "&itemId=5&SkuID=52&BuyCount=4");
      until(() -> dialogTexts().contains("库存不足"));
   }

   @Test
   public void thePaySdkAnswersUnpaid() throws Exception {
      WeShopPayActivity pay = payScreen();
      click(pay, "立即支付");
      until(() -> dialogTexts().contains("您已取消支付"));
      // With the default PayLauncher answer the screen reports a cancel and stays open for another
      // try.
      assertFalse(pay.isFinishing());
   }

   @Test
   public void aPaymentSignedWithTheOrdersKeyShowsTheResult() throws Exception {
      WeShopPayActivity pay = payScreen();
      PayLauncher.result = "resultStatus={9000};memo={};result={sign=\"WRONG\"}";
      click(pay, "立即支付");
      until(() -> dialogTexts().contains("支付结果校验失败"));
      PayLauncher.result = "resultStatus={9000};memo={};result={sign=\"" + WeShopPayActivity.getPayInfo(pay).key + "\"}";
      click(pay, "立即支付");
      until(pay::isFinishing);
      Intent result = shadowOf(pay).getNextStartedActivity();
      assertTrue(result.getBooleanExtra("buyok", false));
      assertEquals(1002, result.getIntExtra("toUID", 0));
      assertTrue(texts(start(result)).contains("支付成功，卖家将尽快发货"));
   }

   @Test
   public void iHavePaidAsksTheServer() throws Exception {
      WeShopPayActivity pay = payScreen();
      click(pay, "我已完成支付");
      confirm();
      until(() -> "尚未收到付款，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
      // Marking the stored order paid between the two clicks shows that "我已完成支付" asks the server
      // each time instead of keeping the first answer.
      lastOrder().put("state", "paid");
      click(pay, "我已完成支付");
      confirm();
      until(pay::isFinishing);
      Intent result = shadowOf(pay).getNextStartedActivity();
      assertTrue(result.getBooleanExtra("buyok", false));
      assertEquals(1, result.getIntExtra("ResultCode", 0));
   }

   @Test
   public void leavingUnpaidSaysSo() throws Exception {
      WeShopPayActivity pay = payScreen();
      click(pay, "暂不支付");
      assertTrue(dialogTexts().contains("订单尚未支付，确定离开吗？可在我的订单中继续付款。"));
      confirm();
      until(pay::isFinishing);
      assertTrue(texts(next(pay)).contains("订单尚未支付，可在我的订单中继续付款"));
   }

   @Test
   public void payListPaysAnOrderOrCancels() throws Exception {
      // payScreen is used only to create a real order, so the pay list gets an order id the server
      // knows.
      String tid = String.valueOf(WeShopPayActivity.getTid(payScreen()));
      PaylistActivity list = open(home, ActionCodes.PAY_LIST, tid);
      click(list, "支付宝支付");
      until(() -> dialogTexts().contains("您已取消支付"));
      click(list, "银联卡支付");
      until(() -> dialogTexts().contains("需要安装银联支付控件，是否安装？"));
      // The sign is written as "K" plus the order id, the form of the order key that the success
      // case expects.
      PayLauncher.result = "resultStatus={9000};memo={};result={sign=\"K" + tid + "\"}";
      click(list, "支付宝支付");
      until(list::isFinishing);
      assertEquals(7, shadowOf(list).getResultCode());
   }

   @Test
   public void cancellingThePayListReturnsItsCode() throws Exception {
      PaylistActivity list = open(home, ActionCodes.PAY_LIST, "501");
      click(list, "取消");
      confirm();
      until(list::isFinishing);
      assertEquals(7, shadowOf(list).getResultCode());
   }

   @Test
   public void myOrdersFilteredOpenTheirDetail() throws Exception {
      BaseActivity orders = open(home, ActionCodes.MY_ORDERS, "FilterType=5");
      until(() -> texts(orders).contains("玫瑰手工皂 ×2\n待收货  合计 ¥58.00"));
      assertFalse(texts(orders).toString().contains("皂盒"));
      click(orders, "玫瑰手工皂 ×2\n待收货  合计 ¥58.00");
      BaseActivity detail = next(orders);
      // The detail's list gets its adapter later, hence the wait. Rows are built through getView
      // so the test does not depend on list layout.
      ListView list = (ListView) detail.contentLayout.getChildAt(0);
      until(() -> list.getAdapter() != null);
      View product = list.getAdapter().getView(0, null, list);
      assertTrue(texts(product).containsAll(java.util.Arrays.asList("玫瑰手工皂", "¥29.00", "数量：2", "查看物流")));
      assertTrue(texts(list.getAdapter().getView(1, null, list)).containsAll(java.util.Arrays.asList("订单号：501", "合计：", "¥58.00")));
      find(product, "查看物流").performClick();
      // "查看物流" starts the LOGISTICS action from the detail activity, while a tap on the row itself
      // opens ITEM_DETAIL, read here through opened().
      assertEquals(ActionCodes.LOGISTICS, ((RequestParams) shadowOf(detail).getNextStartedActivity().getSerializableExtra("ActionItem")).actionId);
      product.performClick();
      assertEquals(ActionCodes.ITEM_DETAIL, opened().actionId);
   }

   @Test
   public void logisticsSwitchesPackages() throws Exception {
      BaseActivity way = open(home, ActionCodes.LOGISTICS, "&TID=501&PackageNo=1");
      until(() -> texts(way).contains("顺丰速运 SF1001\n05-02 09:00 已揽收\n05-03 18:20 到达广州转运中心"));
      click(way, "包裹2");
      until(() -> texts(way).contains("中通快递 ZT2002\n05-04 10:00 已揽收"));
      assertTrue(find(way.getWindow().getDecorView(), "包裹2").isSelected());
      server.data.getJSONObject("commerce").getJSONObject("orders").getJSONArray("1001").getJSONObject(0).getJSONArray("packages").remove(1);
      click(way, "包裹2");
      until(() -> dialogTexts().contains("暂无物流信息"));
      assertTrue(texts(way).contains("中通快递 ZT2002\n05-04 10:00 已揽收"));
   }

   @Test
   public void aReceivedOrderOffersItsEvaluationAndArgue() throws Exception {
      BaseActivity orders = open(home, ActionCodes.MY_ORDERS, "FilterType=8");
      until(() -> texts(orders).contains("皂盒 ×1\n已完成  合计 ¥15.00"));
      click(orders, "皂盒 ×1\n已完成  合计 ¥15.00");
      BaseActivity detail = next(orders);
      ListView list = (ListView) detail.contentLayout.getChildAt(0);
      until(() -> list.getAdapter() != null);
      View product = list.getAdapter().getView(0, null, list);
      find(product, "申诉").performClick();
      // "申诉" starts the argue screen for a result; only its class is checked, and it is never
      // built.
      assertEquals(WeShopArgueActivity.class.getName(), shadowOf(detail).getNextStartedActivityForResult().intent.getComponent().getClassName());
      find(product, "评价").performClick();
      BaseActivity evaluation = start(shadowOf(detail).getNextStartedActivityForResult().intent);
      cn.ralrotra.client3044419.view.WeShopEvaluationView.getInputView(EvaluationTest.evaluation(evaluation)).setText("包装很好");
      evaluation.findViewById(R.id.weshop_e_submit).performClick();
      until(evaluation::isFinishing);
      // The evaluation text is stored on the user's second order, the completed one listed with
      // FilterType=8.
      assertEquals("包装很好", server.data.getJSONObject("commerce").getJSONObject("orders").getJSONArray("1001").getJSONObject(1).getString("evaluation"));
   }

   @Test
   public void anItemOpenedFromTheCartOnTheMineTabIsBought() throws Exception {
      // Selecting a tab before menuBar exists would act on a home that has not finished building.
      until(() -> home.menuBar != null);
      home.selectTab(2, true);
      until(() -> texts(home.contentLayout).contains("我的订单"));
      MenuOptionsPushTest.row(PagesTest.find(home.contentLayout, ListView.class), "购物车").performClick();
      BaseActivity cart = next(home);
      ListView list = (ListView) cart.contentLayout.getChildAt(0);
      until(() -> list.getAdapter() != null);
      View row = list.getAdapter().getView(0, null, list);
      // The subtotal is 2 × ¥25.00 = ¥50.00; with one row it is also the total.
      assertTrue(texts(row).containsAll(java.util.Arrays.asList("薄荷手工皂", "¥25.00", "×2", "小计：¥50.00", "合计：¥50.00", "送礼包装")));
      row.findViewById(R.id.cart_left).performClick();
      // cart_left toggles the row's checked flag, which starts out set.
      assertFalse(((unnamed.CartItem) list.getAdapter().getItem(0)).checked);
      row.findViewById(R.id.cart_right).performClick();
      BaseActivity item = start(nextStarted(cart));
      // The first buy click only opens the count panel; the second, after the count is set to 3,
      // goes on to the confirm screen.
      item.findViewById(R.id.detail_buy).performClick();
      until(() -> !cn.ralrotra.client3044419.view.WeShopDetailPageView.isPanelHidden(DetailTest.page(item)));
      ((NumberPicker) item.findViewById(R.id.detail_count)).setValue(3);
      item.findViewById(R.id.detail_buy).performClick();
      BaseActivity confirm = next(item);
      until(() -> texts(confirm).contains("购买数量：3件（点击修改）"));
      click(confirm, "提交订单");
      WeShopPayActivity pay = next(confirm);
      until(() -> WeShopPayActivity.getPayInfo(pay) != null);
      assertEquals("6", lastOrder().getString("itemId"));
      assertEquals("薄荷 100g", lastOrder().getString("spec"));
      // The order takes item 6, its spec and the count 3 picked on the detail screen, not the
      // cart's count of 2.
      assertEquals(3, lastOrder().getInt("count"));
   }
}
