/*
 * Runnable that reports a finished phone login on the UI by reading the message from the result's
 * status and reaching the login activity through the parent chain.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3044419.view.WeShopLoginView;

/**
 * Shows the server's success message, then finishes the login activity. The toast remains visible
 * after the activity closes.
 */
final class PhoneLoginSuccessRunnable implements Runnable {
   private PhoneLoginRunnable parent;
   private LoginResult result;

   PhoneLoginSuccessRunnable(PhoneLoginRunnable parent, LoginResult result) {
      this.parent = parent;
      this.result = result;
   }

   @Override
   public final void run() {
      // Both calls look up the activity afresh through parent.parent.loginView, and the toast is
      // shown first, while that activity is still running.
      Toast.makeText(WeShopLoginView.getActivity(parent.parent.loginView), result.status.message, Toast.LENGTH_SHORT).show();
      WeShopLoginView.getActivity(parent.parent.loginView).finish();
   }
}
