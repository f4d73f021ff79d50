/*
 * Passes browser-mode downloads to a DownloadConfirmListener, which asks for confirmation before
 * the download starts.
 */
package unnamed;

import android.webkit.DownloadListener;

/** A download in the browser mode: asks, as the embedded web view does, and hands it to the system. */
final class FileDownloadListener implements DownloadListener {
   /**
    * One confirmation listener, created with a null argument, serves every download started from
    * this web view.
    */
   private final DownloadConfirmListener confirm = new DownloadConfirmListener(null);

   FileDownloadListener(HtmlModeInitializer initializer) {
   }

   @Override
   public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
      confirm.onDownloadStart(url, userAgent, contentDisposition, mimetype, contentLength);
   }
}
