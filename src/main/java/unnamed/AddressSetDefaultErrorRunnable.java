/*
 * Posted to the detail view's UI handler by AddressSetDefaultTask when the update fails.
 */
package unnamed;

import cn.ralrotra.client3044419.view.WeShopReceiverAddressDetailView;

/** Shows the message of a failed "set as default". */
final class AddressSetDefaultErrorRunnable implements Runnable {
   private AddressSetDefaultTask parent;
   private StatusInfo result;

   AddressSetDefaultErrorRunnable(AddressSetDefaultTask parent, StatusInfo result) {
      this.parent = parent;
      this.result = result;
   }

   public final void run() {
      // The dialog is built on the detail screen's activity, reached through the task's listener.
      DialogHelper.showMessage(WeShopReceiverAddressDetailView.getActivity(parent.parent.view), result.message, result);
   }
}
