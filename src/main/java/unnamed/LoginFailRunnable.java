package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3044419.view.WeShopLoginView;

/**
 * Shows the server's failure message and leaves the login screen open for another attempt.
 */
final class LoginFailRunnable implements Runnable {
   private LoginRunnable parent;
   private LoginResult result;
   
   LoginFailRunnable(LoginRunnable parent, LoginResult result) {
      this.parent = parent;
      this.result = result;
   }

   @Override
   public final void run() {
      Toast.makeText(WeShopLoginView.getActivity(parent.parent.loginView), result.status.message, Toast.LENGTH_SHORT).show();
   }
}
