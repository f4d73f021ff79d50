/*
 * Given a logistics result, it hands a successful one to the logistic view of the query's parent.
 * Otherwise it shows the status message through DialogHelper on that view's activity.
 */
package unnamed;

import cn.ralrotra.client3044419.view.WeShopLogisticView;

/** Shows a package's logistics, or the message of a failed answer. */
final class LogisticResultRunnable implements Runnable {
   private LogisticQueryRunnable parent;
   private LogisticResult result;

   LogisticResultRunnable(LogisticQueryRunnable parent, LogisticResult result) {
      this.parent = parent;
      this.result = result;
   }

   public final void run() {
      if (result.status.success) {
         parent.parent.logisticView.showResult(result);
      } else {
         DialogHelper.showMessage(WeShopLogisticView.getActivity(parent.parent.logisticView), result.status.message, result.status);
      }
   }
}
