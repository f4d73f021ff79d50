package unnamed;

import cn.ralrotra.client3044419.view.WeShopLogisticView;

/**
 * Queries logistics for the selected item off the UI thread and posts the result to the UI
 * handler.
 */
final class LogisticQueryRunnable implements Runnable {
   final LogisticItemClickListener parent;
   
   LogisticQueryRunnable(LogisticItemClickListener parent) {
      this.parent = parent;
   }

   @Override
   public final void run() {
      try {
         LogisticResult result = ApiHelper.queryLogistic(WeShopLogisticView.getActivity(parent.logisticView), parent.item.actionParam);
         // The loading dialog is dismissed on both paths. A failed status is posted too;
         // LogisticResultRunnable shows its message and keeps the previous result on screen.
         WeShopLogisticView.getLoadingDialog(parent.logisticView).dismiss();
         WeShopLogisticView.getUiHandler(parent.logisticView).post(new LogisticResultRunnable(this, result));
      } catch (Exception e) {
         WeShopLogisticView.getLoadingDialog(parent.logisticView).dismiss();
         e.printStackTrace();
      }
   }
}
