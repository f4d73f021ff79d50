package unnamed;

import android.content.DialogInterface;

/** Closes a page's alert. */
public final class JsAlertOkListener implements DialogInterface.OnClickListener {
   public JsAlertOkListener(UploadChromeClient2 client) {
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      dialog.dismiss();
   }
}
