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

	final HtmlLoadTask outer;

	HtmlModeInitializer(HtmlLoadTask task) {
		this.outer = task;
	}

	public final void run() {
		outer.activity.homeUrl = "";
		outer.activity.url = outer.activity.webModeInfo.url;
		HtmlModeActivity.setToolbar(outer.activity, (LinearLayout) outer.activity.findViewById(R.id.html_mode_tool_bar));
		HtmlModeActivity.setBackButton(outer.activity, (ImageView) outer.activity.findViewById(R.id.html_mode_back_button));
		HtmlModeActivity.setForwardButton(outer.activity, (ImageView) outer.activity.findViewById(R.id.html_mode_forward_button));
		HtmlModeActivity.setShareButton(outer.activity, (ImageView) outer.activity.findViewById(R.id.html_mode_share_button));
		HtmlModeActivity.setRefreshButton(outer.activity, (ImageView) outer.activity.findViewById(R.id.html_mode_refresh_button));
		HtmlModeActivity.setHomeButton(outer.activity, (ImageView) outer.activity.findViewById(R.id.html_mode_home_button));
		HtmlModeActivity.setStopButton(outer.activity, (ImageView) outer.activity.findViewById(R.id.html_mode_stop_button));
		HtmlModeActivity.getStopButton(outer.activity).setVisibility(View.GONE);

		if (outer.activity.webModeInfo.showControls) {
			HtmlModeActivity.getBackButton(outer.activity).setOnClickListener(new BackButtonListener(this));
			HtmlModeActivity.getForwardButton(outer.activity).setOnClickListener(new ForwardButtonListener(this));
			HtmlModeActivity.getRefreshButton(outer.activity).setOnClickListener(new RefreshButtonListener(this));
			HtmlModeActivity.getHomeButton(outer.activity).setOnClickListener(new HomeButtonListener(this));
			HtmlModeActivity.getHomeButton(outer.activity).setOnTouchListener(new WebTouchListener(this));
			HtmlModeActivity.getShareButton(outer.activity).setOnTouchListener(new DragTouchListener(this));

		} else {
			HtmlModeActivity.getHomeButton(outer.activity).setVisibility(View.GONE);
			HtmlModeActivity.getShareButton(outer.activity).setVisibility(View.GONE);
			HtmlModeActivity.getToolbar(outer.activity).setVisibility(View.GONE);
		}
		outer.activity.webView = (WebView) outer.activity.findViewById(R.id.html_mode_webview);
		outer.activity.webView.getSettings().setJavaScriptEnabled(true);
		outer.activity.webView.getSettings().setSaveFormData(false);
		outer.activity.webView.getSettings().setSavePassword(false);
		outer.activity.webView.getSettings().setSupportZoom(false);
		outer.activity.webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		outer.activity.webView.requestFocus(View.FOCUS_DOWN);
		outer.activity.webView.getSettings().setDatabaseEnabled(true);
		outer.activity.webView.getSettings().setDomStorageEnabled(true);
		outer.activity.webView.setWebChromeClient(new FileChooserChromeClient(this, new WebChromeClient()));
		outer.activity.webView.setOnTouchListener(new FocusTouchListener(this));
		outer.activity.webView.setDownloadListener(new FileDownloadListener(this));
		outer.activity.webView.getSettings().setSupportMultipleWindows(false);
		outer.activity.webView.getSettings().setUseWideViewPort(true);
		outer.activity.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
		outer.activity.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		outer.activity.webView.addJavascriptInterface(new JavascriptInterface(outer.activity), "zhuievent");
		outer.activity.webView.setWebViewClient(new HtmlWebViewClient(this));
		outer.activity.webView.getSettings().setBlockNetworkImage(true);
		outer.activity.webView.loadUrl(outer.activity.url);
		ApiHelper.log("AppDebug", outer.activity.url);

	}
}
