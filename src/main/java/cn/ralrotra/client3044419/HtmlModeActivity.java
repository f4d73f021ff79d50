/*
 * Browser-style screen showing the page described by a WebModeInfo from the intent, with an
 * optional AdInfo. onCreate applies the full-screen and orientation settings, inflates the
 * htmlmode layout, resets the shared latch and starts an HtmlLoadTask thread. Helper classes read
 * and write the buttons, flags, upload callback and drag state through the static accessors that
 * take the activity. The back key walks the WebView history before leaving. onActivityResult
 * handles file-chooser results and the commands a child screen returns.
 */
package cn.ralrotra.client3044419;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nd.analytics.NdAnalytics;

import java.util.Stack;
import java.util.concurrent.CountDownLatch;

import unnamed.AdInfo;
import unnamed.ApiHelper;
import unnamed.FadeOutTask;
import unnamed.HtmlLoadTask;
import unnamed.WebModeInfo;
import unnamed.HtmlWebViewClient;

public class HtmlModeActivity extends Activity {

	public WebModeInfo webModeInfo;

	public AdInfo advInfo;

	private int orientation;

	/**
	 * Set once in onCreate as the display height in pixels minus 70; a 1280-pixel display gives
	 * 1210.
	 */
	private int screenHeight;

	public String homeUrl;

	public String subtitle = "";

	public String url;

	/**
	 * URL stack available to helper classes; the back key consults WebView.canGoBack, not this
	 * stack.
	 */
	public Stack<String> history = new Stack<String>();

	private LinearLayout rootLayout;

	public WebView webView;

	private LinearLayout toolbar;

	private ImageView forwardButton;

	private ImageView backButton;

	private ImageView homeButton;

	private ImageView refreshButton;

	private ImageView stopButton;

	private ImageView shareButton;

	/**
	 * ready, finished and adShown all start false in the constructor and change only through the
	 * static setters.
	 */
	private boolean ready;

	private boolean finished;

	private boolean adShown;

	/**
	 * Pending file-upload callback. onActivityResult hands it the chosen Uri or null exactly once
	 * and then clears it, so a later chooser result with no callback is ignored.
	 */
	private ValueCallback uploadCallback;

	private HtmlWebViewClient webClient;

	/**
	 * Created in the constructor, so it is bound to the thread that instantiates the activity, the
	 * main thread; the load thread can post UI work through it.
	 */
	public Handler uiHandler;

	private Runnable loadRunnable;

	/**
	 * Static, so all instances share one field. onCreate installs a fresh latch with a count of
	 * one, and getInitLatch returns whichever latch the latest onCreate installed. A thread
	 * waiting on an older latch is not released by countDown on the newer one.
	 */
	private static CountDownLatch initLatch = new CountDownLatch(1);

	public HtmlModeActivity() {
		uiHandler = new Handler();

		ready = false;

		finished = false;

		adShown = false;

		loadRunnable = new FadeOutTask(this);
	}

	public static int setOrientation(HtmlModeActivity activity, int orientation) {
		activity.orientation = orientation;
		return orientation;
	}

	public static ValueCallback setUploadCallback(HtmlModeActivity activity, ValueCallback uploadCallback) {
		activity.uploadCallback = uploadCallback;
		return uploadCallback;
	}

	public static ImageView setForwardButton(HtmlModeActivity activity, ImageView forwardButton) {
		activity.forwardButton = forwardButton;
		return forwardButton;
	}

	public static LinearLayout setToolbar(HtmlModeActivity activity, LinearLayout toolbar) {
		activity.toolbar = toolbar;
		return toolbar;
	}

	public static HtmlWebViewClient setWebClient(HtmlModeActivity activity, HtmlWebViewClient webClient) {
		activity.webClient = webClient;
		return webClient;
	}

	public static Runnable getLoadRunnable(HtmlModeActivity activity) {
		return activity.loadRunnable;
	}

	public static CountDownLatch getInitLatch() {
		return initLatch;
	}

	public static boolean setReady(HtmlModeActivity activity, boolean ready) {
		activity.ready = ready;
		return ready;
	}

	public static ImageView setBackButton(HtmlModeActivity activity, ImageView backButton) {
		activity.backButton = backButton;
		return backButton;
	}

	public static LinearLayout getRootLayout(HtmlModeActivity activity) {
		return activity.rootLayout;
	}

	public static boolean setFinished(HtmlModeActivity activity, boolean finished) {
		activity.finished = finished;
		return finished;
	}

	public static ImageView setShareButton(HtmlModeActivity activity, ImageView shareButton) {
		activity.shareButton = shareButton;
		return shareButton;
	}

	public static HtmlWebViewClient getWebClient(HtmlModeActivity activity) {
		return activity.webClient;
	}

	public static ImageView setHomeButton(HtmlModeActivity activity, ImageView homeButton) {
		activity.homeButton = homeButton;
		return homeButton;
	}

	public static ImageView getStopButton(HtmlModeActivity activity) {
		return activity.stopButton;
	}

	public static ImageView setRefreshButton(HtmlModeActivity activity, ImageView refreshButton) {
		activity.refreshButton = refreshButton;
		return refreshButton;
	}

	public static ImageView getForwardButton(HtmlModeActivity activity) {
		return activity.forwardButton;
	}

	public static ImageView setStopButton(HtmlModeActivity activity, ImageView stopButton) {
		activity.stopButton = stopButton;
		return stopButton;
	}

	public static ImageView getBackButton(HtmlModeActivity activity) {
		return activity.backButton;
	}

	public static ImageView getHomeButton(HtmlModeActivity activity) {
		return activity.homeButton;
	}

	public static ImageView getRefreshButton(HtmlModeActivity activity) {
		return activity.refreshButton;
	}

	public static int getOrientation(HtmlModeActivity activity) {
		return activity.orientation;
	}

	public static ImageView getShareButton(HtmlModeActivity activity) {
		return activity.shareButton;
	}

	public static boolean isReady(HtmlModeActivity activity) {
		return activity.ready;
	}

	public static int getScreenHeight(HtmlModeActivity activity) {
		return activity.screenHeight;
	}

	public static boolean isFinished(HtmlModeActivity activity) {
		return activity.finished;
	}

	public static LinearLayout getToolbar(HtmlModeActivity activity) {
		return activity.toolbar;
	}

	public static ValueCallback getUploadCallback(HtmlModeActivity activity) {
		return activity.uploadCallback;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.navigator.attach(this);

		if (this.getString(R.string.app_statist).equals("2")) {
			ApiHelper.init(this);
		}

		Intent thisIntent = getIntent();

		webModeInfo = (WebModeInfo) thisIntent.getSerializableExtra("WebModeInfo");

		advInfo = (AdInfo) thisIntent.getSerializableExtra("advInfo");

		screenHeight = getResources().getDisplayMetrics().heightPixels - 70;
		// Window features must be requested before setContentView, which is why the full-screen
		// setup comes before the layout is inflated.
		if (webModeInfo.fullScreen) {
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
					WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
		} else {
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
			this.setTitle(R.string.loading);
		}

		// landscape wins when both flags are set; with neither set, the system chooses the
		// orientation.
		if (webModeInfo.landscape) {
			// 横屏
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		} else if (webModeInfo.portrait) {
			// 竖屏
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}

		setContentView(R.layout.htmlmode);

		rootLayout = (LinearLayout) findViewById(R.id.html_layout);

		// each browser mode waits for its own ad
		initLatch = new CountDownLatch(1);

		// The latch is replaced before the load thread starts, so getInitLatch already returns
		// this screen's latch when HtmlLoadTask runs.
		Thread task = new Thread(new HtmlLoadTask(this));
		task.start();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Same library choice as onResume: "1" ends an NdAnalytics session and "2" pauses
		// ApiHelper.
		if (this.getString(R.string.app_statist).equals("1")) {
			NdAnalytics.onStopSession(this);
		} else if (this.getString(R.string.app_statist).equals("2")) {
			ApiHelper.pause(this);
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// 只读取当前方向，不做处理
		if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
			int orientation = getResources().getConfiguration().orientation;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		try {
			if (this.getString(R.string.app_statist).equals("1")) {
				NdAnalytics.onStartSession(this);
			} else if (this.getString(R.string.app_statist).equals("2")) {
				ApiHelper.resume(this);
			}
			// Windowed mode titles the parent activity with the app name, a dash and subtitle,
			// parsed as HTML. getParent() is non-null only when this activity is embedded in
			// another, and the catch below swallows any failure in this block.
			if (!this.webModeInfo.fullScreen) {
				getParent().setTitle(
						Html.fromHtml(this.getString(R.string.app_name) + "-" + subtitle));
			} else {
				requestWindowFeature(Window.FEATURE_NO_TITLE);
				getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
						WindowManager.LayoutParams.FLAG_FULLSCREEN);
			}
		} catch (Exception exception) {
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = true;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back first steps through the WebView's own history. Only when it cannot go back does
			// the activity tell the navigator and finish, returning false instead of consuming the
			// key.
			if (webView.canGoBack()) {
				webView.goBack();
			} else {
				result = false;
				MyApplication.navigator.back();
				finish();
			}
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}

	private static final int FILECHOOSER_RESULTCODE = 1;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		switch (requestCode) {
			// FILECHOOSER_RESULTCODE is 1. A cancelled chooser or a null intent still calls the
			// callback, with null.
			case FILECHOOSER_RESULTCODE:
				if (null == this.uploadCallback) {
					return;
				}
				Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
				uploadCallback.onReceiveValue(result);
				uploadCallback = null;
				break;
			// Commands from a child screen started with request code 60234: result 1 finishes, 2
			// reloads the page, 7 returns to main, 8 restarts main with RELOAD set, and 6 finishes
			// and passes result 2 to this screen's caller. Other codes do nothing.
			case 60234:
				switch (resultCode) {
					case 1:
						finish();
						break;
					case 2:
						webView.reload();
						break;
					case 7:
						Intent homeIntent = new Intent(this, main.class);
						// With CLEAR_TOP plus SINGLE_TOP, the intent goes to the running main
						// instance. Case 8 sets only CLEAR_TOP, so a standard-mode main is
						// recreated and reads RELOAD from its new intent.
						homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						homeIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
						startActivity(homeIntent);
						break;
					case 8:
						Intent reloadIntent = new Intent(this, main.class);
						reloadIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						reloadIntent.putExtra("RELOAD", true);
						startActivity(reloadIntent);
						break;
					case 6:
						this.setResult(2);
						this.finish();
						break;
				}
				break;
		}

	}

	public static boolean isAdShown(HtmlModeActivity activity) {
		return activity.adShown;
	}

	public static boolean markAdShown(HtmlModeActivity activity, boolean shown) {
		activity.adShown = true;
		return true;
	}

	// the floating buttons' drag (HomeButtonDragListener, ShareButtonDragListener) and the ad view

	private int lastY;

	/**
	 * With lastY and touching, this per-activity drag state starts fresh for each screen instance
	 * and is reached only through the static accessors below.
	 */
	private boolean moved;

	private boolean touching;

	public static void setLastY(HtmlModeActivity activity, int lastY) {
		activity.lastY = lastY;
	}

	public static int getLastY(HtmlModeActivity activity) {
		return activity.lastY;
	}

	public static void setMoved(HtmlModeActivity activity, boolean moved) {
		activity.moved = moved;
	}

	public static boolean hasMoved(HtmlModeActivity activity) {
		return activity.moved;
	}

	public static void setTouching(HtmlModeActivity activity, boolean touching) {
		activity.touching = touching;
	}

	public static boolean isTouching(HtmlModeActivity activity) {
		return activity.touching;
	}

	/**
	 * Looked up on every call instead of cached, so it returns null until a layout containing
	 * html_mode_ad is in place.
	 */
	public static android.view.View getAdView(HtmlModeActivity activity) {
		return activity.findViewById(R.id.html_mode_ad);
	}
}
