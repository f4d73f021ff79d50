/*
 * Handles the download prompt's positive button. It hands the stored URL to the system as an
 * ACTION_VIEW intent, and whichever app handles the URL does the download.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cn.ralrotra.client3044419.MyApplication;

/** The download confirmation's yes: hands the file's URL to the system, which downloads it. */
public final class DownloadClickListener implements DialogInterface.OnClickListener {
   private final String url;

   public DownloadClickListener(ModulePageDownloadListener listener, String url) {
      this.url = url;
   }

   public DownloadClickListener(AroundDownloadListener listener, String url) {
      this.url = url;
   }

   public void onClick(DialogInterface dialog, int which) {
      // Starts from MyApplication.currentActivity rather than the dialog. If no app can view the
      // URL, startActivity throws ActivityNotFoundException, which is not caught here.
      MyApplication.currentActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
   }
}
