/*
 * Shows the order confirmation. An OrderLoadTask loads OrderData, then show adds one row per item,
 * a tappable count line and a submit button. Tapping the count opens a dialog with a MyRange from
 * 1 to maxCount, and RangeSelectClickListener takes the chosen value. getOrderData writes the
 * current count into the submit action's query before handing the order out, so the submit
 * listener sends the latest count.
 */
package cn.ralrotra.client3044419.view;

import android.app.Dialog;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.ralrotra.client3044419.BaseActivity;
import cn.ralrotra.client3044419.R;
import cn.ralrotra.client3044419.component.MyRange;
import unnamed.StatusInfo;
import unnamed.ApiHelper;
import unnamed.OrderItem;
import unnamed.OrderLoadTask;
import unnamed.RangeSelectClickListener;
import unnamed.RequestParams;
import unnamed.SubmitOrderClickListener;

/** The order confirmation (action 230): what is bought, how many, the total; submitting it goes on to pay. */
public class WeShopOrderSubmitView extends LinearLayout {
   /** The server's confirmation of an order. */
   public static class OrderData {
      public StatusInfo status;
      public ArrayList<OrderItem> items = new ArrayList<OrderItem>();
      /**
       * Default count and maximum count are both 1, so a range from 1 to 1 is what the picker
       * shows if the server leaves them unset.
       */
      public int buyCount = 1;
      public int maxCount = 1;
      public String total = "";
      public RequestParams submitAction;
   }

   /** What the user chose on this screen. */
   public static class SubmitParams {
      /**
       * Holds the chosen count; show starts it at the server's buyCount.
       */
      public int rangeValue;
   }

   private final BaseActivity activity;
   private OrderData orderData;
   private final SubmitParams submitParams = new SubmitParams();
   private final TextView rangeText;
   /**
    * Keeps the submit query as the server sent it, so getOrderData can rebuild the parameter from
    * it each time.
    */
   private String submitQuery = "";

   public WeShopOrderSubmitView(BaseActivity activity, RequestParams action) {
      super(activity);
      this.activity = activity;
      setOrientation(VERTICAL);
      rangeText = new TextView(activity);
      rangeText.setPadding(0, 20, 0, 20);
      rangeText.setOnClickListener(v -> showRange());
      new OrderLoadTask<OrderData>(activity, () -> ApiHelper.loadOrderConfirm(activity, action.actionParam), d -> d.status, this::show).execute();
   }

   private void show(OrderData data) {
      orderData = data;
      // submitAction must be present; its parameter is saved before getOrderData starts rewriting
      // it.
      submitQuery = data.submitAction.actionParam;
      for (OrderItem item : data.items) {
         TextView row = new TextView(activity);
         row.setText(item.name + " " + item.spec + " " + item.price.format());
         addView(row);
      }
      submitParams.rangeValue = data.buyCount;
      // The count text is filled from the order_count format string with the server's buyCount.
      rangeText.setText(String.format(getResources().getString(R.string.order_count), data.buyCount));
      // The count line goes after the item rows and before the submit button, following the order
      // in which views are added.
      addView(rangeText);
      Button submit = new Button(activity);
      submit.setText(R.string.order_submit);
      submit.setOnClickListener(new SubmitOrderClickListener(this));
      addView(submit);
   }

   private void showRange() {
      Dialog dialog = new Dialog(activity);
      LinearLayout box = new LinearLayout(activity);
      box.setOrientation(VERTICAL);
      // The range runs from 1 to the order's maximum and opens at the value chosen last.
      MyRange range = new MyRange(activity, 1, orderData.maxCount, submitParams.rangeValue);
      box.addView(range);
      Button ok = new Button(activity);
      ok.setText(R.string.ok);
      ok.setOnClickListener(new RangeSelectClickListener(this, dialog, range));
      box.addView(ok);
      dialog.setContentView(box);
      dialog.show();
   }

   public static BaseActivity getActivity(WeShopOrderSubmitView v) {
      return v.activity;
   }

   /** The order, its submit action carrying the count chosen last. */
   public static OrderData getOrderData(WeShopOrderSubmitView v) {
      // Rebuilt from the saved base every time, so repeated calls do not stack counts: a base of
      // "a=1" with count 3 always gives "a=1&BuyCount=3".
      v.orderData.submitAction.actionParam = v.submitQuery + "&BuyCount=" + v.submitParams.rangeValue;
      return v.orderData;
   }

   public static SubmitParams getSubmitParams(WeShopOrderSubmitView v) {
      return v.submitParams;
   }

   public static TextView getRangeText(WeShopOrderSubmitView v) {
      return v.rangeText;
   }
}
