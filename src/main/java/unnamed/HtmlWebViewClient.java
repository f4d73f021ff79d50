/*
 * HtmlModeInitializer builds it, and it registers itself with the activity. For each link it
 * decides whether the WebView loads it. On each finished page it unblocks network images and sets
 * the activity's subtitle and window title.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.ralrotra.client3044419.HtmlModeActivity;

/** The browser mode's page loading: app links go to ApiHelper.handleUrl; a loaded page shows its pictures and title. */
public final class HtmlWebViewClient extends WebViewClient {
   private final HtmlModeActivity activity;

   HtmlWebViewClient(HtmlModeInitializer initializer) {
      activity = initializer.loadTask.activity;
      HtmlModeActivity.setWebClient(activity, this);
   }

   @Override
   public boolean shouldOverrideUrlLoading(WebView view, String url) {
      UrlAction action = ApiHelper.handleUrl(activity, url);
      // An action-group link triggers a second handleUrl call with an actionitems: URL. param must
      // be a decimal integer, e.g. "12" becomes "actionitems:12", or parseInt throws.
      if (action.type == ActionType.ACTIONGROUP) {
         ApiHelper.handleUrl(activity, "actionitems:" + Integer.parseInt(action.param));
      }
      // Returning true stops the WebView from loading the URL itself, which happens whenever the
      // action says not to load it there.
      return !action.loadInWebView;
   }

   @Override
   public void onPageFinished(WebView view, String url) {
      view.getSettings().setBlockNetworkImage(false);
      HtmlModeActivity.setFinished(activity, true);
      // A page without a title gives an empty subtitle rather than null.
      activity.subtitle = view.getTitle() == null ? "" : view.getTitle();
      if (!activity.webModeInfo.fullScreen) {
         // Only non-full-screen mode sets the window title: app name, a hyphen, then the page
         // title.
         activity.setTitle(activity.getString(cn.ralrotra.client3044419.R.string.app_name) + "-" + activity.subtitle);
      }
   }
}
