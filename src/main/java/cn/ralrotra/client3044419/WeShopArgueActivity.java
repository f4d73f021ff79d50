/*
 * Builds a dispute form for the order passed as "ActionItem": the order's title, a message input,
 * and submit and close buttons. The listeners receive only the activity and read the order, the
 * message input and the progress dialog through the static accessors.
 */
package cn.ralrotra.client3044419;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.ArgueSubmitListener;
import unnamed.ArgueCloseClickListener;
import unnamed.LoadingDialog;
import unnamed.RequestParams;

/** Argues (disputes) an order: the order is the "ActionItem" extra, its actionParam names it. */
public class WeShopArgueActivity extends Activity {
   private RequestParams order;
   private EditText messageInput;
   private Dialog progressDialog;

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // The extra must be present, because its title is read a few lines below; a missing order
      // makes onCreate fail.
      order = (RequestParams) getIntent().getSerializableExtra("ActionItem");
      // Created here and handed out through getProgressDialog; this class never shows it.
      progressDialog = LoadingDialog.create(this);
      LinearLayout root = new LinearLayout(this);
      root.setOrientation(LinearLayout.VERTICAL);
      TextView title = new TextView(this);
      title.setText(order.title);
      root.addView(title);
      messageInput = new EditText(this);
      messageInput.setHint(R.string.weshop_argue_hint);
      root.addView(messageInput);
      Button submit = new Button(this);
      submit.setText(R.string.submit);
      submit.setOnClickListener(new ArgueSubmitListener(this));
      root.addView(submit);
      Button close = new Button(this);
      close.setText(R.string.close);
      close.setOnClickListener(new ArgueCloseClickListener(this));
      root.addView(close);
      setContentView(root);
   }

   public static RequestParams getOrder(WeShopArgueActivity a) {
      return a.order;
   }

   public static EditText getMessageInput(WeShopArgueActivity a) {
      return a.messageInput;
   }

   public static Dialog getProgressDialog(WeShopArgueActivity a) {
      return a.progressDialog;
   }
}
