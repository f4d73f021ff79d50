/*
 * Decides how the shop detail web view treats each url, SSL error and finished page. The result of
 * handleUrl decides whether the web view loads a url itself. Otherwise true is returned, and an
 * action group url is passed on as an actionitems url. Taobao ad redirects go to the Taobao app
 * when it is installed. An SSL error cancels the load, and a finished page turns network images
 * back on and syncs cookies.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.ralrotra.client3044419.view.WeShopAroundDetailView;

import java.util.Iterator;
import java.util.List;

/**
 * Sends each navigation through ApiHelper.handleUrl and shows load errors as toasts through the UI
 * handler.
 */
public final class AroundWebViewClient extends WebViewClient
{
  /**
   * Package-visible so that AroundWebErrorToast can reach the detail view's activity.
   */
  final WeShopAroundDetailView view;

  public AroundWebViewClient(WeShopAroundDetailView detailView)
  {
    this.view = detailView;
  }

  @Override
  public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
  {
    WeShopAroundDetailView.getUiHandler(this.view).post(new AroundWebErrorToast(this, description));
  }

  @Override
  @TargetApi(8)
  public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error)
  {
    // The load is cancelled on every SSL error, whatever the error is.
    handler.cancel();
  }

  @Override
  public final void onPageFinished(WebView view, String url)
  {
    // Turns off any block on network images, now that the page has finished loading.
    view.getSettings().setBlockNetworkImage(false);
    CookieSyncManager.getInstance().sync();
    super.onPageFinished(view, url);
  }

  @Override
  public final boolean shouldOverrideUrlLoading(WebView view, String url) {
    boolean override = true;

    // handleUrl runs for every url before any branch is chosen, including the Taobao redirects
    // handled below.
    UrlAction urlAction = ApiHelper.handleUrl(WeShopAroundDetailView.getActivity(this.view), url);

    // Taobao ad redirects are handed to the Taobao app when it is installed
    if (url.startsWith("http://redirect.simba.taobao.com")) {
      Uri uri = Uri.parse(url);
      Intent intent = new Intent(Intent.ACTION_VIEW, uri);
      PackageManager packageManager = WeShopAroundDetailView.getActivity(this.view).getPackageManager();
      List activities = packageManager.queryIntentActivities(intent, 0);
      Iterator iterator = activities.iterator();
      while (iterator.hasNext()) {
        ResolveInfo info = (ResolveInfo)iterator.next();
        if (info.activityInfo.packageName.equals("com.taobao.taobao")) {
          intent.setPackage(info.activityInfo.packageName);
          WeShopAroundDetailView.getActivity(this.view).startActivity(intent);
          break;
        }
      }
      // Returning false lets the web view load the redirect itself too, whether or not the Taobao
      // app was started.
      return false;
    }

    // When handleUrl marks the url for the web view, false lets the web view load it. Otherwise
    // true keeps the web view from loading it.
    if (urlAction.loadInWebView) {
      super.shouldOverrideUrlLoading(view, url);
      override = false;
    }
    else {
      if (urlAction.type == ActionType.ACTIONGROUP) {
        // ACTIONGROUP params must be integer strings, e.g. "15" becomes "actionitems:15". A
        // non-numeric value throws NumberFormatException out of this callback.
        int actionItemsId = Integer.parseInt(urlAction.param);
        ApiHelper.handleUrl(WeShopAroundDetailView.getActivity(this.view), "actionitems:" + actionItemsId);
      }

    }

    return override;
  }
}
