/*
 * Handles the download prompt's negative button. Both constructors and onClick do nothing, so the
 * dialog's own button handling closes it.
 */
package unnamed;

import android.content.DialogInterface;

/** The download confirmation's no: the dialog closes and nothing is downloaded. */
public final class DownloadCancelClickListener implements DialogInterface.OnClickListener {
   public DownloadCancelClickListener(ModulePageDownloadListener listener) {
   }

   public DownloadCancelClickListener(AroundDownloadListener listener) {
   }

   public void onClick(DialogInterface dialog, int which) {
   }
}
