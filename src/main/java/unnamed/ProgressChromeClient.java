/*
 * Forwards the web view's load progress to the image viewer's window progress bar.
 */
package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.ralrotra.client3044419.ImageViewerActivity;

public final class ProgressChromeClient
        extends WebChromeClient {
    private ImageViewerActivity activity;

    public ProgressChromeClient(ImageViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
        // Window progress runs from 0 to 10000, so page progress of 0 to 100 is multiplied by 100;
        // 45 becomes 4500.
        this.activity.setProgress(newProgress * 100);
    }
}
