/*
 * Web view client for the image viewer that reports page load failures as a long toast, made of
 * the localized load error text and the web view's error description.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import cn.ralrotra.client3044419.ImageViewerActivity;
import cn.ralrotra.client3044419.R;

public final class ErrorWebViewClient
        extends WebViewClient {
    private ImageViewerActivity activity;

    public ErrorWebViewClient(ImageViewerActivity activity) {
        this.activity = activity;
    }

    /**
     * Adds nothing to the default behaviour when a page finishes.
     */
    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
    }

    @Override
    public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // description is the error text; the failing URL is not shown.
        Toast.makeText(this.activity, this.activity.getString(R.string.load_error) + ": " + description, Toast.LENGTH_LONG).show();
    }
}
