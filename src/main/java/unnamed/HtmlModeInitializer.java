/*
 * Sets up the HTML-mode screen of HtmlModeActivity. It binds the toolbar buttons into the
 * activity, then wires or hides them according to webModeInfo.showControls. Finally it configures
 * the WebView and loads webModeInfo.url. Each listener receives this initializer and reaches the
 * activity through loadTask, which is package-visible for that.
 */
package unnamed;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.ralrotra.client3044419.HtmlModeActivity;
import cn.ralrotra.client3044419.JavascriptInterface;
import cn.ralrotra.client3044419.R;

final class HtmlModeInitializer implements Runnable {

	final HtmlLoadTask loadTask;

	HtmlModeInitializer(HtmlLoadTask task) {
		this.loadTask = task;
	}

	public final void run() {
		// homeUrl is reset to empty and url is taken from webModeInfo, so the page loaded at the
		// end is always webModeInfo.url.
		loadTask.activity.homeUrl = "";
		loadTask.activity.url = loadTask.activity.webModeInfo.url;
		// The static setters store each view on the activity, and the getters below read them
		// back, so these calls must run before any getter.
		HtmlModeActivity.setToolbar(loadTask.activity, (LinearLayout) loadTask.activity.findViewById(R.id.html_mode_tool_bar));
		HtmlModeActivity.setBackButton(loadTask.activity, (ImageView) loadTask.activity.findViewById(R.id.html_mode_back_button));
		HtmlModeActivity.setForwardButton(loadTask.activity, (ImageView) loadTask.activity.findViewById(R.id.html_mode_forward_button));
		HtmlModeActivity.setShareButton(loadTask.activity, (ImageView) loadTask.activity.findViewById(R.id.html_mode_share_button));
		HtmlModeActivity.setRefreshButton(loadTask.activity, (ImageView) loadTask.activity.findViewById(R.id.html_mode_refresh_button));
		HtmlModeActivity.setHomeButton(loadTask.activity, (ImageView) loadTask.activity.findViewById(R.id.html_mode_home_button));
		HtmlModeActivity.setStopButton(loadTask.activity, (ImageView) loadTask.activity.findViewById(R.id.html_mode_stop_button));
		// The stop button starts hidden in both branches.
		HtmlModeActivity.getStopButton(loadTask.activity).setVisibility(View.GONE);

		// With controls on, back, forward, refresh and home get click handlers, and home and share
		// get touch handlers. Without controls, home, share and the whole toolbar are hidden and
		// no handlers are set.
		if (loadTask.activity.webModeInfo.showControls) {
			HtmlModeActivity.getBackButton(loadTask.activity).setOnClickListener(new BackButtonListener(this));
			HtmlModeActivity.getForwardButton(loadTask.activity).setOnClickListener(new ForwardButtonListener(this));
			HtmlModeActivity.getRefreshButton(loadTask.activity).setOnClickListener(new RefreshButtonListener(this));
			HtmlModeActivity.getHomeButton(loadTask.activity).setOnClickListener(new HomeButtonListener(this));
			HtmlModeActivity.getHomeButton(loadTask.activity).setOnTouchListener(new HomeButtonDragListener(this));
			HtmlModeActivity.getShareButton(loadTask.activity).setOnTouchListener(new ShareButtonDragListener(this));

		} else {
			HtmlModeActivity.getHomeButton(loadTask.activity).setVisibility(View.GONE);
			HtmlModeActivity.getShareButton(loadTask.activity).setVisibility(View.GONE);
			HtmlModeActivity.getToolbar(loadTask.activity).setVisibility(View.GONE);
		}
		loadTask.activity.webView = (WebView) loadTask.activity.findViewById(R.id.html_mode_webview);
		loadTask.activity.webView.getSettings().setJavaScriptEnabled(true);
		loadTask.activity.webView.getSettings().setSaveFormData(false);
		loadTask.activity.webView.getSettings().setSavePassword(false);
		loadTask.activity.webView.getSettings().setSupportZoom(false);
		loadTask.activity.webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		loadTask.activity.webView.requestFocus(View.FOCUS_DOWN);
		loadTask.activity.webView.getSettings().setDatabaseEnabled(true);
		loadTask.activity.webView.getSettings().setDomStorageEnabled(true);
		// The chrome client wraps a plain WebChromeClient instance created here.
		loadTask.activity.webView.setWebChromeClient(new FileChooserChromeClient(this, new WebChromeClient()));
		loadTask.activity.webView.setOnTouchListener(new FocusTouchListener(this));
		loadTask.activity.webView.setDownloadListener(new FileDownloadListener(this));
		loadTask.activity.webView.getSettings().setSupportMultipleWindows(false);
		loadTask.activity.webView.getSettings().setUseWideViewPort(true);
		loadTask.activity.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
		loadTask.activity.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		// Page scripts can call the JavascriptInterface methods through the global object named
		// zhuievent.
		loadTask.activity.webView.addJavascriptInterface(new JavascriptInterface(loadTask.activity), "zhuievent");
		loadTask.activity.webView.setWebViewClient(new HtmlWebViewClient(this));
		// Images from the network are not fetched while this setting stays true.
		loadTask.activity.webView.getSettings().setBlockNetworkImage(true);
		// loadUrl comes last so that the clients, listeners and settings above all apply to the
		// first page load.
		loadTask.activity.webView.loadUrl(loadTask.activity.url);
		ApiHelper.log("AppDebug", loadTask.activity.url);

	}
}
