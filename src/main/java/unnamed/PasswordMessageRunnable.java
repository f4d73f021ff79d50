/*
 * Shows the server's password-change message as a short toast on the change-password view's
 * activity.
 */
package unnamed;

import android.widget.Toast;

/** Shows the server's answer to a password change. */
final class PasswordMessageRunnable implements Runnable {
   private final ChangePasswordTask task;
   private final String message;

   PasswordMessageRunnable(ChangePasswordTask task, String message) {
      this.task = task;
      this.message = message;
   }

   @Override
   public void run() {
      Toast.makeText(task.listener.changePasswordView.activity, message, Toast.LENGTH_SHORT).show();
   }
}
