/*
 * Runs on the login view's UI handler and shows the failed send status's message, reaching the
 * login view through SendCodeRunnable and its click listener.
 */
package unnamed;

import cn.ralrotra.client3044419.view.WeShopLoginView;

final class ShowSendResultRunnable implements Runnable {
   private SendCodeRunnable parent;
   private StatusInfo result;
   
   ShowSendResultRunnable(SendCodeRunnable parent, StatusInfo result) {
      this.parent = parent;
      this.result = result;
   }

   @Override
   public final void run() {
      WeShopLoginView.showMessage(parent.parent.loginView, WeShopLoginView.getActivity(parent.parent.loginView), result.message);
   }
}
