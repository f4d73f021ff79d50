/*
 * Lets a dialog button close the dialog with no other effect, since an AlertDialog button
 * dismisses itself after its listener runs.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3044419.view.WeShopLoginView;

/**
 * Dialog click handler that ignores both the click and the login view it is given.
 */
public final class PhoneLoginMessageOkListener implements DialogInterface.OnClickListener {
   public PhoneLoginMessageOkListener(WeShopLoginView loginView) {
      
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      
   }

}
