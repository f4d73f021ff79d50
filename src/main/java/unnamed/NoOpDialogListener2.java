package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3044419.view.WeShopLoginView;

/**
 * Dialog click handler that ignores both the click and the login view it is given.
 */
public final class NoOpDialogListener2 implements DialogInterface.OnClickListener {
   public NoOpDialogListener2(WeShopLoginView loginView) {
      
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      
   }

}
