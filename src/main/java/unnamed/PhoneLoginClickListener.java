/*
 * On tap, hides the keyboard and starts a worker thread that performs the phone-and-code login.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3044419.view.WeShopLoginView;

public final class PhoneLoginClickListener implements View.OnClickListener {
   /**
    * Package-visible so the worker runnable can reach the login view.
    */
   final WeShopLoginView loginView;
   
   public PhoneLoginClickListener(WeShopLoginView loginView) {
      this.loginView = loginView;
   }

   @Override
   public final void onClick(View view) {
      // Hides the keyboard before starting the request thread, so the login itself runs off the UI
      // thread.
      WeShopLoginView.getInputManager(loginView).hideSoftInputFromWindow(WeShopLoginView.getCodeInput(loginView).getWindowToken(), 0);
      // A new thread is started on every tap, so repeated taps send repeated requests.
      new Thread(new PhoneLoginRunnable(this)).start();
   }
}
