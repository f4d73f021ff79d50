/*
 * Shows LoginView in BaseActivity's content area; the handler, exposed through getHandler, is
 * created on the main thread along with the activity.
 */
package cn.ralrotra.client3044419;

import android.os.Bundle;
import android.os.Handler;

import unnamed.LoginView;

/** The user-name and password login screen. */
public class LoginActivity extends BaseActivity {
   private Handler handler = new Handler();

   public static Handler getHandler(LoginActivity activity) {
      return activity.handler;
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Removes whatever BaseActivity.onCreate showed from the intent's action, so only the login
      // view remains.
      contentLayout.removeAllViews();
      contentLayout.addView(new LoginView(this, this));
   }
}
