/*
 * Builds the phone-number login form from its layout and connects the send-code button, the login
 * button and two links to listener classes. Those listeners get this view and read its inputs,
 * button, input manager and handler through the static getters. showMessage shows a titled dialog
 * whose OK listener also receives the view.
 */
package cn.ralrotra.client3044419.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3044419.BaseActivity;
import cn.ralrotra.client3044419.R;
import unnamed.FirstUrlClickListener;
import unnamed.PhoneLoginClickListener;
import unnamed.PhoneLoginMessageOkListener;
import unnamed.SecondUrlClickListener;
import unnamed.SendCodeClickListener;

/** The shop's login by phone number and a code sent to it, with the two links under the form. */
public class WeShopLoginView extends LinearLayout {
   private final BaseActivity activity;
   private final EditText phoneInput;
   private final EditText codeInput;
   private final TextView sendCodeButton;
   private final InputMethodManager inputManager;
   /**
    * Created without a looper argument, so it uses the looper of the thread that builds this view.
    */
   private final Handler uiHandler = new Handler();

   public WeShopLoginView(BaseActivity activity) {
      super(activity);
      this.activity = activity;
      // The layout must be inflated before the findViewById lookups that follow.
      inflate(activity, R.layout.weshop_login, this);
      phoneInput = (EditText) findViewById(R.id.weshop_login_phone);
      codeInput = (EditText) findViewById(R.id.weshop_login_code);
      sendCodeButton = (TextView) findViewById(R.id.weshop_login_send);
      inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
      // Every listener gets this view rather than its fields, so the widgets it needs are reached
      // through the getters.
      sendCodeButton.setOnClickListener(new SendCodeClickListener(this));
      findViewById(R.id.weshop_login_btn).setOnClickListener(new PhoneLoginClickListener(this));
      findViewById(R.id.weshop_login_first_link).setOnClickListener(new FirstUrlClickListener(this));
      findViewById(R.id.weshop_login_second_link).setOnClickListener(new SecondUrlClickListener(this));
   }

   public static BaseActivity getActivity(WeShopLoginView view) {
      return view.activity;
   }

   public static EditText getPhoneInput(WeShopLoginView view) {
      return view.phoneInput;
   }

   public static EditText getCodeInput(WeShopLoginView view) {
      return view.codeInput;
   }

   public static TextView getSendCodeButton(WeShopLoginView view) {
      return view.sendCodeButton;
   }

   public static InputMethodManager getInputManager(WeShopLoginView view) {
      return view.inputManager;
   }

   public static Handler getUiHandler(WeShopLoginView view) {
      return view.uiHandler;
   }

   /**
    * The dialog is built on the activity passed in, not on the view's own field, and OK is handled
    * by PhoneLoginMessageOkListener with this view.
    */
   public static void showMessage(WeShopLoginView view, BaseActivity activity, String message) {
      new AlertDialog.Builder(activity).setTitle(R.string.dialog_title).setMessage(message)
            .setPositiveButton(R.string.ok, new PhoneLoginMessageOkListener(view)).show();
   }
}
