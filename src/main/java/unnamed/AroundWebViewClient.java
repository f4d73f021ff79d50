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
    handler.cancel();
  }

  @Override
  public final void onPageFinished(WebView view, String url)
  {
    // Network image loading is enabled only once the page has finished.
    view.getSettings().setBlockNetworkImage(false);
    // Flushes in-memory cookies to persistent storage after each page load.
    CookieSyncManager.getInstance().sync();
    super.onPageFinished(view, url);
  }

  @Override
  public final boolean shouldOverrideUrlLoading(WebView view, String url) {
    boolean override = true;

    // handleUrl runs for every url, including redirect urls, so its effects happen before the
    // redirect branch below.
    UrlAction localUrlAction = ApiHelper.handleUrl(WeShopAroundDetailView.getActivity(this.view), url);

    // Taobao ad redirects are handed to the Taobao app when it is installed
    if (url.startsWith("http://redirect.simba.taobao.com")) {
      Uri localUri = Uri.parse(url);
      Intent localIntent = new Intent("android.intent.action.VIEW", localUri);
      PackageManager localPackageManager = WeShopAroundDetailView.getActivity(this.view).getPackageManager();
      // If no listed activity has the matching package name, nothing is started.
      List localList = localPackageManager.queryIntentActivities(localIntent, 0);
      Iterator localIterator = localList.iterator();
      while (localIterator.hasNext()) {
        ResolveInfo localResolveInfo = (ResolveInfo)localIterator.next();
        if (localResolveInfo.activityInfo.packageName.equals("com.taobao.taobao")) {
          localIntent.setPackage(localResolveInfo.activityInfo.packageName);
          WeShopAroundDetailView.getActivity(this.view).startActivity(localIntent);
          break;
        }
      }
      // Returning false lets the web view load the url too, even after an external app was
      // started.
      return false;
    }

    // Returning false lets the web view load the page itself. Otherwise handleUrl has already
    // handled the url and loading is overridden.
    if (localUrlAction.loadInWebView) {
      super.shouldOverrideUrlLoading(view, url);
      override = false;
    }
    else {
      if (localUrlAction.type == ActionType.ACTIONGROUP) {
        // ACTIONGROUP params must be integer strings, e.g. "15" becomes "actionitems:15". A
        // non-numeric value throws NumberFormatException out of this callback.
        int actionItemsId = Integer.parseInt(localUrlAction.param);
        String str = "actionitems:" + actionItemsId;
        ApiHelper.handleUrl(WeShopAroundDetailView.getActivity(this.view), str);
      }

    }

    return override;
  }
}
