package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import cn.ralrotra.client3044419.ImageViewerActivity;

/**
 * Reports load errors as a long toast; page completion only defers to the default behaviour.
 */
public final class ErrorWebViewClient
        extends WebViewClient {
    private ImageViewerActivity activity;

    public ErrorWebViewClient(ImageViewerActivity paramImageViewerActivity) {
        this.activity = paramImageViewerActivity;
    }

    @Override
    public final void onPageFinished(WebView paramWebView, String paramString) {
        super.onPageFinished(paramWebView, paramString);
    }

    @Override
    public final void onReceivedError(WebView paramWebView, int paramInt, String paramString1, String paramString2) {
        // paramString1 is the error description; the failing URL is not shown.
        Toast.makeText(this.activity, this.activity.getString(2131165263) + ": " + paramString1, 1).show();
    }
}
