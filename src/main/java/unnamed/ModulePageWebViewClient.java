/*
 * Drives the module page's web view. It logs page starts and cancels pages with SSL errors. When a
 * page finishes it turns image loading back on, shows the view, clears the page view's loading
 * flag and syncs cookies. Clicked links go to another app, to the app's URL handler, or back to
 * the web view.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.ralrotra.client3044419.view.ModulePageView;

public final class ModulePageWebViewClient extends WebViewClient {
    private ModulePageView view;

    public ModulePageWebViewClient(ModulePageView view) {
        this.view = view;
    }

    public final void onPageStarted(WebView webView, String url, Bitmap favicon) {
        ApiHelper.logDebug("ZhuiDebug", "onPageStarted:" + url);
    }

    public final void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError error) {
        // Cancelling makes the WebView stop the load instead of going on past the certificate
        // error.
        handler.cancel();
    }

    public final void onPageFinished(WebView webView, String url) {
        ApiHelper.logDebug("ZhuiDebug", "onPageFinished");
        super.onPageFinished(webView, url);
        // Undoes any image blocking, so images on this page and on later pages load.
        webView.getSettings().setBlockNetworkImage(false);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.setVisibility(View.VISIBLE);
        // Clearing the flag lets a later PageLoadRunnable run start a new load.
        ModulePageView.setLoading(this.view, false);
        CookieSyncManager.getInstance().sync();
    }

    public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
        // True means the WebView does not load the URL itself.
        boolean overridden = true;
        // These schemes open in another app through ACTION_VIEW; with no app to handle one,
        // startActivity throws.
        if ((url.startsWith("mailto:")) || (url.startsWith("geo:")) || (url.startsWith("tel:"))) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            ModulePageView.getActivity(this.view).startActivity(intent);
        } else {
            // Other URLs go to the app's handler, which may act on them itself and reports whether
            // the web view should load the URL instead.
            UrlAction urlAction = ApiHelper.handleUrl(ModulePageView.getActivity(this.view), url);
            if (urlAction.loadInWebView) {
                super.shouldOverrideUrlLoading(webView, url);
                overridden = false;
            } else if (urlAction.type == ActionType.ACTIONGROUP) {
                // For an action group, param must be an integer string or parseInt throws; for
                // example param "12" leads to a second handler call with "actionitems:12".
                int groupId = Integer.parseInt(urlAction.param);
                ApiHelper.handleUrl(ModulePageView.getActivity(this.view), "actionitems:" + groupId);
            }
        }
        return overridden;
    }
}
