/*
 * Shows the message from a failed phone login as a short toast; nothing else on the screen
 * changes.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3044419.view.WeShopLoginView;

/**
 * Shows the server's failure message and leaves the login screen open for another attempt.
 */
final class PhoneLoginFailRunnable implements Runnable {
   private PhoneLoginRunnable parent;
   private LoginResult result;
   
   PhoneLoginFailRunnable(PhoneLoginRunnable parent, LoginResult result) {
      this.parent = parent;
      this.result = result;
   }

   @Override
   public final void run() {
      // Reads the status message of the result, which the runnable has already checked as
      // unsuccessful.
      Toast.makeText(WeShopLoginView.getActivity(parent.parent.loginView), result.status.message, Toast.LENGTH_SHORT).show();
   }
}
