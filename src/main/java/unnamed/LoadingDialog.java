/*
 * The private constructor forces use of create. create sets the loading text and makes the dialog
 * non-cancellable, so the back key does not close it and the caller must dismiss it.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;

import cn.ralrotra.client3044419.R;

/** The dialog shown while an action loads. */
public final class LoadingDialog extends ProgressDialog {
   private LoadingDialog(Context context) {
      super(context);
   }

   public static LoadingDialog create(Context context) {
      LoadingDialog dialog = new LoadingDialog(context);
      dialog.setMessage(context.getString(R.string.loading));
      dialog.setCancelable(false);
      return dialog;
   }
}
