/*
 * Shows the server's status message in a dialog on the activity reached through task, listener and
 * adapter, and passes the whole status along with it.
 */
package unnamed;

/** Shows the server's message when it has no update to offer. */
final class UpdateFailedRunnable implements Runnable {
   private final UpdateCheckTask task;
   private final UpdateInfo result;

   UpdateFailedRunnable(UpdateCheckTask task, UpdateInfo result) {
      this.task = task;
      this.result = result;
   }

   @Override
   public void run() {
      DialogHelper.showMessage(task.clickListener.adapter.activity, result.status.message, result.status);
   }
}
