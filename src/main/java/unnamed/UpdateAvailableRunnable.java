/*
 * Shows the new version dialog with the given message, using the activity reached through the
 * update check task's click listener and adapter. Download opens downloadUrl with an ACTION_VIEW
 * intent, leaving it to whichever app takes that uri; Cancel only closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cn.ralrotra.client3044419.R;

/** Offers the new version; its download goes to the system (the browser's downloads). */
final class UpdateAvailableRunnable implements Runnable {
   /**
    * Used only to reach the activity, both when the dialog is built and when Download is pressed.
    */
   private final UpdateCheckTask task;
   private final String message;
   private final String downloadUrl;

   UpdateAvailableRunnable(UpdateCheckTask task, String message, String downloadUrl) {
      this.task = task;
      this.message = message;
      this.downloadUrl = downloadUrl;
   }

   @Override
   public void run() {
      new AlertDialog.Builder(task.clickListener.adapter.activity).setTitle(R.string.apk_new_version).setMessage(message)
            .setPositiveButton(R.string.update_download, new DialogInterface.OnClickListener() {
               public void onClick(DialogInterface dialog, int which) {
                  task.clickListener.adapter.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl)));
               }
            }).setNegativeButton(R.string.cancel, null).show();
   }
}
