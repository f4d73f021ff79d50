/*
 * Logs a failed update check as soon as it is built, then, when run, shows the connection-failure
 * string in a dialog on the activity reached through task, listener and adapter.
 */
package unnamed;

import cn.ralrotra.client3044419.R;

/** Tells that the server could not be asked about an update. */
final class UpdateErrorRunnable implements Runnable {
   private final UpdateCheckTask task;

   UpdateErrorRunnable(UpdateCheckTask task, Exception error) {
      this.task = task;
      // Logging happens in the constructor, so the error is recorded even if the runnable is never
      // run.
      ApiHelper.logError("UpdateCheckTask", "update", error);
   }

   @Override
   public void run() {
      DialogHelper.showMessage(task.clickListener.adapter.activity, task.clickListener.adapter.activity.getString(R.string.server_conn_fail), null);
   }
}
