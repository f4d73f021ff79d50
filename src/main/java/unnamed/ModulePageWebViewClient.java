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

    public ModulePageWebViewClient(ModulePageView paramModulePageView) {
        this.view = paramModulePageView;
    }

    public final void onPageStarted(WebView paramWebView, String paramString, Bitmap paramBitmap) {
        ApiHelper.logDebug("ZhuiDebug", "onPageStarted:" + paramString);
    }

    /**
     * Any certificate error cancels the load, so such a page never shows.
     */
    public final void onReceivedSslError(WebView paramWebView, SslErrorHandler paramSslErrorHandler, SslError paramSslError) {
        paramSslErrorHandler.cancel();
    }

    public final void onPageFinished(WebView paramWebView, String paramString) {
        ApiHelper.logDebug("ZhuiDebug", "onPageFinished");
        super.onPageFinished(paramWebView, paramString);
        // Images are enabled only after the page finishes; this is also where the WebView becomes
        // visible and loading is cleared.
        paramWebView.getSettings().setBlockNetworkImage(false);
        paramWebView.getSettings().setLoadsImagesAutomatically(true);
        paramWebView.setVisibility(View.VISIBLE);
        ModulePageView.setLoading(this.view, false);
        // Pushes session cookies to persistent storage so later requests see them.
        CookieSyncManager.getInstance().sync();
    }

    public final boolean shouldOverrideUrlLoading(WebView paramWebView, String paramString) {
        boolean bool = true;
        // mailto, geo and tel links go to an outside app, and true keeps the WebView from loading
        // them.
        if ((paramString.startsWith("mailto:")) || (paramString.startsWith("geo:")) || (paramString.startsWith("tel:"))) {
            Intent localIntent = new Intent("android.intent.action.VIEW", Uri.parse(paramString));
            ModulePageView.getActivity(this.view).startActivity(localIntent);
        } else {
            UrlAction localUrlAction = ApiHelper.handleUrl(ModulePageView.getActivity(this.view), paramString);
            // Only a loadInWebView action returns false and lets the WebView load the URL itself.
            if (localUrlAction.loadInWebView) {
                super.shouldOverrideUrlLoading(paramWebView, paramString);
                bool = false;
            } else if (localUrlAction.type == ActionType.ACTIONGROUP) {
                // The param must be an integer string or parseInt throws uncaught; e.g. "3" is
                // sent on as "actionitems:3".
                int i = Integer.parseInt(localUrlAction.param);
                ApiHelper.handleUrl(ModulePageView.getActivity(this.view), "actionitems:" + i);
            }
        }
        return bool;
    }
}
