/*
 * When run, it shows the generic connection-failure message on the login view's activity.
 */
package unnamed;

import cn.ralrotra.client3044419.R;

/** Tells that the login could not reach the server. */
final class LoginErrorRunnable implements Runnable {
   private final LoginTask task;

   LoginErrorRunnable(LoginTask task, Exception error) {
      this.task = task;
      // The error is logged when the runnable is built, not when it runs, and the exception itself
      // is not kept.
      ApiHelper.logError("login", "login failed", error);
   }

   @Override
   public void run() {
      DialogHelper.showMessage(task.listener.view.activity, task.listener.view.activity.getString(R.string.server_conn_fail), null);
   }
}
