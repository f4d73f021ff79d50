/*
 * Logs a failed password change when created and shows a connection-failure toast when run.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3044419.R;

/** Tells that the password change could not reach the server. */
final class PasswordErrorRunnable implements Runnable {
   private final ChangePasswordTask task;

   PasswordErrorRunnable(ChangePasswordTask task, Exception error) {
      this.task = task;
      // Logging happens on the thread that builds this runnable, before it is posted.
      ApiHelper.logError("password", "password change failed", error);
   }

   @Override
   public void run() {
      // Reaches the activity through the task's listener and view chain.
      Toast.makeText(task.listener.changePasswordView.activity, R.string.server_conn_fail, Toast.LENGTH_SHORT).show();
   }
}
