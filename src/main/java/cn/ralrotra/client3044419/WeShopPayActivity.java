/*
 * Pays an order that is placed on the server from the action's actionParam. createView starts
 * OrderLoadTask, which submits the order and, on success, stores payInfo and shows its id and
 * total. Paying launches the pay SDK with payInfo's orderInfo and the PayResultHandler; "paid"
 * asks PayCheckDialogListener to check, and "later" goes to PayLaterClickListener. The tid, tids,
 * toUid and pay paths all need payInfo, so they depend on the order having loaded.
 */
package cn.ralrotra.client3044419;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.ApiHelper;
import unnamed.OrderLoadTask;
import unnamed.PayCheckDialogListener;
import unnamed.PayLaterClickListener;
import unnamed.PayInfo;
import unnamed.PayLauncher;
import unnamed.PayResultHandler;
import unnamed.RequestParams;

/**
 * Pays an order: the submit action places it on the server, then the pay SDK takes the payment, or
 * the user says it is paid and the server is asked, or leaves it unpaid.
 */
public class WeShopPayActivity extends BaseActivity {
   /**
    * Receives the pay SDK's results; PayLauncher gets it with each launch.
    */
   private final Handler handler = new PayResultHandler(this);
   /**
    * Null until OrderLoadTask succeeds.
    */
   private PayInfo payInfo;
   private TextView infoText;
   private Dialog progress;

   @Override
   protected View createView(RequestParams action, Intent intent) {
      LinearLayout box = new LinearLayout(this);
      box.setOrientation(LinearLayout.VERTICAL);
      infoText = new TextView(this);
      box.addView(infoText);
      addButton(box, R.string.pay_now, v -> pay());
      // The check runs only after the user confirms, and the listener is given mode 1.
      addButton(box, R.string.pay_done, v -> new AlertDialog.Builder(this).setTitle(R.string.dialog_title).setMessage(R.string.pay_done_ask)
            .setPositiveButton(R.string.ok, new PayCheckDialogListener(this, 1)).setNegativeButton(R.string.cancel, null).show());
      addButton(box, R.string.pay_later, new PayLaterClickListener(this));
      // The task takes a loader that submits the order, a function that picks the response status,
      // and the action to run on success.
      new OrderLoadTask<PayInfo>(this, () -> ApiHelper.submitOrder(this, action.actionParam), p -> p.status, p -> {
         payInfo = p;
         infoText.setText(getString(R.string.order_pay_info, p.tid, p.total));
      }).execute();
      return box;
   }

   private void addButton(LinearLayout box, int text, View.OnClickListener listener) {
      Button button = new Button(this);
      button.setText(text);
      button.setOnClickListener(listener);
      box.addView(button);
   }

   private void pay() {
      // Does nothing before payInfo has loaded; the progress dialog appears only when launch
      // reports true.
      if (payInfo != null && new PayLauncher().launch(payInfo.orderInfo, handler, 1, this)) {
         progress = ApiHelper.showProgress(this, null, getString(R.string.wexin_pay_opening), false);
      }
   }

   public void hideProgress() {
      // Null until a launch has succeeded.
      if (progress != null) {
         progress.dismiss();
      }
   }

   /**
    * Throws if payInfo has not loaded yet; the same holds for getTids and getToUid.
    */
   public static long getTid(WeShopPayActivity a) {
      return a.payInfo.tid;
   }

   public static String getTids(WeShopPayActivity a) {
      return a.payInfo.tids;
   }

   public static Handler getHandler(WeShopPayActivity a) {
      return a.handler;
   }

   public static int getToUid(WeShopPayActivity a) {
      return a.payInfo.toUid;
   }

   public static PayInfo getPayInfo(WeShopPayActivity a) {
      return a.payInfo;
   }

   /** The request code that a starter for result passed as "RequestCode". */
   public static int getRequestCode(WeShopPayActivity a) {
      // Returns -1 when the intent carries no "RequestCode".
      return a.getIntent().getIntExtra("RequestCode", -1);
   }
}
