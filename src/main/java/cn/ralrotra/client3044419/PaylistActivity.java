/*
 * Offers two pay methods and a cancel button for the order in the action. Choosing a method shows
 * a progress dialog and runs PayTask with the stored params. The result and the pay SDK's replies
 * come back through payResult and payHandler, which outside code reaches through the static
 * accessors. Cancel asks for confirmation first.
 */
package cn.ralrotra.client3044419;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import unnamed.ApiHelper;
import unnamed.PayCancelListener;
import unnamed.PayHandler;
import unnamed.PayOrderResult;
import unnamed.PayTask;
import unnamed.RequestParams;

/** The pay methods of an order (the action's sourceId): one gets its pay order from the server and pays it. */
public class PaylistActivity extends BaseActivity {
   /**
    * Kept from createView so that PayTask can be given the action.
    */
   public RequestParams params;
   private final Handler payHandler = new PayHandler(this);
   private PayOrderResult payResult;
   private ProgressDialog progressDialog;

   @Override
   protected View createView(RequestParams action, Intent intent) {
      params = action;
      LinearLayout box = new LinearLayout(this);
      box.setOrientation(LinearLayout.VERTICAL);
      // Button i gets pay type i + 1, so the cancel entry is type 3.
      int[] names = {R.string.pay_type_1, R.string.pay_type_2, R.string.cancel};
      for (int i = 0; i < names.length; i++) {
         Button button = new Button(this);
         button.setText(names[i]);
         // A fresh copy on each loop pass, because the lambda can capture only an effectively
         // final value.
         int payType = i + 1;
         button.setOnClickListener(v -> choose(payType));
         box.addView(button);
      }
      return box;
   }

   private void choose(int payType) {
      // Types above 2 mean cancel; only a confirmed dialog reaches PayCancelListener, and no
      // progress dialog is shown.
      if (payType > 2) {
         new AlertDialog.Builder(this).setTitle(R.string.dialog_title).setMessage(R.string.pay_cancel_ask)
               .setPositiveButton(R.string.ok, new PayCancelListener(this)).setNegativeButton(R.string.cancel, null).show();
         return;
      }
      progressDialog = ApiHelper.showProgress(this, null, getString(R.string.loading), true);
      new PayTask(this, params, this, payType).execute();
   }

   public void dismissProgressDialog() {
      // Null until a pay method has been chosen or setProgressDialog has set a dialog.
      if (progressDialog != null) {
         progressDialog.dismiss();
      }
   }

   public static PayOrderResult getPayResult(PaylistActivity a) {
      return a.payResult;
   }

   public static void setPayResult(PaylistActivity a, PayOrderResult result) {
      a.payResult = result;
   }

   /** The handler that the pay SDK answers to. */
   public static Handler getPayHandler(PaylistActivity a) {
      return a.payHandler;
   }

   public static void setProgressDialog(PaylistActivity a, ProgressDialog dialog) {
      a.progressDialog = dialog;
   }
}
