/*
 * Holds the refused LoginResponse and, when run, shows its status message, passing the status
 * itself to DialogHelper as well.
 */
package unnamed;

/** Shows why the server refused the login. */
final class LoginFailureRunnable implements Runnable {
   private final LoginTask task;
   private final LoginResponse response;

   LoginFailureRunnable(LoginTask task, LoginResponse response) {
      this.task = task;
      this.response = response;
   }

   @Override
   public void run() {
      DialogHelper.showMessage(task.listener.view.activity, response.status.message, response.status);
   }
}
