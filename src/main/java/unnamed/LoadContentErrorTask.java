/*
 * When run, it logs the error under ContentShow and shows the generic connection-failure message
 * in the task's view context. The exception's own text is not shown to the user.
 */
package unnamed;

import cn.ralrotra.client3044419.R;

/** Tells that the article could not be loaded. */
public final class LoadContentErrorTask implements Runnable {
   private final LoadContentTask task;
   private final Exception error;

   public LoadContentErrorTask(LoadContentTask task, Exception error) {
      this.task = task;
      this.error = error;
   }

   @Override
   public void run() {
      ApiHelper.logError("ContentShow", "load", error);
      DialogHelper.showMessage(task.view.context, task.view.context.getString(R.string.server_conn_fail), null);
   }
}
