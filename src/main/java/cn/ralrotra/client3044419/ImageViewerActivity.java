/*
 * Shows one picture as an HTML page in a web view with built-in zoom; the picture is named by the
 * "SourceID" extra and turned into an address by ApiHelper. onCreate wires touches on the web view
 * and on the control panel, a retry button, a close button and a grid of two actions, then calls
 * retry for the first load. onUserTouch shows the controls and schedules hideControls on the
 * main-thread handler, retry reloads the same page, and getSource exposes the address.
 */
package cn.ralrotra.client3044419;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.GridView;

import java.util.ArrayList;

import unnamed.ApiHelper;
import unnamed.ErrorWebViewClient;
import unnamed.FinishClickListener;
import unnamed.ViewerActionAdapter;
import unnamed.ProgressChromeClient;
import unnamed.RequestParams;
import unnamed.ViewerFocusTouchListener;
import unnamed.ViewerRetryClickListener;
import unnamed.ViewerTouchListener;

/**
 * A picture ("SourceID") at full size in a web view, to zoom and pan, with its controls (home,
 * share, retry, close) shown while it is touched.
 */
public class ImageViewerActivity extends Activity {
   /** What the viewer's touches and retry go to. */
   public ImageViewerActivity controller = this;
   private String source;
   private WebView webView;
   private View controls;
   private final Handler handler = new Handler();
   /**
    * Posted on the handler, so it runs on the main thread and may change the view's visibility.
    */
   private final Runnable hideControls = () -> controls.setVisibility(View.GONE);

   public static String getSource(ImageViewerActivity activity) {
      return activity.source;
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // A window feature must be requested before setContentView, or Android throws.
      requestWindowFeature(Window.FEATURE_PROGRESS);
      setContentView(R.layout.image_viewer);
      MyApplication.navigator.attach(this);
      // Resolved once here; every retry reuses the same address.
      source = ApiHelper.getImageUrl(this, getIntent().getStringExtra("SourceID"), 0, 0);
      webView = (WebView) findViewById(R.id.image_viewer_web);
      webView.getSettings().setBuiltInZoomControls(true);
      // A wide viewport lets the page zoom out to the picture's full width.
      webView.getSettings().setUseWideViewPort(true);
      webView.setWebViewClient(new ErrorWebViewClient(this));
      webView.setWebChromeClient(new ProgressChromeClient(this));
      webView.setOnTouchListener(new ViewerFocusTouchListener(this));
      controls = findViewById(R.id.image_viewer_controls);
      controls.setOnTouchListener(new ViewerTouchListener(this));
      findViewById(R.id.image_viewer_retry).setOnClickListener(new ViewerRetryClickListener(this));
      findViewById(R.id.image_viewer_close).setOnClickListener(new FinishClickListener(this));
      ArrayList<RequestParams> actions = new ArrayList<RequestParams>();
      // Each grid action carries only its actionType; the adapter receives this activity twice, as
      // context and as the viewer.
      for (int type : new int[] {100, 105}) {
         RequestParams action = new RequestParams();
         action.actionType = type;
         actions.add(action);
      }
      ((GridView) findViewById(R.id.image_viewer_actions)).setAdapter(new ViewerActionAdapter(this, this, actions));
      retry();
   }

   /** Each event of a touch on the picture or the controls shows the controls, until none has come for three seconds. */
   public void onUserTouch() {
      controls.setVisibility(View.VISIBLE);
      handler.removeCallbacks(hideControls);
      // Removing the pending hide before posting restarts the three seconds: touches at 0 s and 2
      // s hide the controls at 5 s.
      handler.postDelayed(hideControls, 3000);
   }

   /** Loads the picture (again). */
   public void retry() {
      // The zero body margin and 100% width make the picture fill the page width with no border.
      webView.loadDataWithBaseURL(null, "<html><body style=\"margin:0\"><img src=\"" + source + "\" style=\"width:100%\"></body></html>",
            "text/html", "utf-8", null);
   }

   @Override
   protected void onDestroy() {
      // Matches the attach in onCreate.
      MyApplication.navigator.back();
      super.onDestroy();
   }
}
