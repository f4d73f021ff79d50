/*
 * Shows a module page either as HTML in a WebView or as modules that PageRenderer draws into a
 * vertical layout inside a ScrollView. Both views share one FrameLayout. Call setup after
 * construction to supply the activity, page id (requestPath), query (actionParam) and data already
 * loaded. setup then posts PageContentRunnable to the main looper to show pageData. A pull or
 * reloadPage runs PageLoadRunnable on a new thread. The runnables, callbacks and listeners reach
 * the view's state through the static accessors, and showResult offers a failed answer's actions
 * in a dialog.
 */
package cn.ralrotra.client3044419.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.Arrays;

import cn.ralrotra.client3044419.BaseActivity;
import cn.ralrotra.client3044419.R;
import cn.ralrotra.client3044419.component.PullRefreshLayout;
import unnamed.StatusInfo;
import unnamed.ModulePageDownloadListener;
import unnamed.ModulePageDialogClickListener;
import unnamed.LoadingDialog;
import unnamed.ModulePage;
import unnamed.ModulePageWebViewClient;
import unnamed.PageLoadCallback;
import unnamed.PageLoadRunnable;
import unnamed.PageContentRunnable;
import unnamed.PageRefreshCallback;
import unnamed.PageRenderer;
import unnamed.RequestParams;

/** A module page: its HTML in a WebView, or its modules drawn natively; pull to reload it. */
public class ModulePageView extends PullRefreshLayout {
   /**
    * The activity is null until setup runs, so getActivity returns null before then.
    */
   private BaseActivity activity;
   private String pageId = "";
   private String pageQuery = "";
   private ModulePage pageData;
   private boolean loading;
   private final Handler handler = new Handler(Looper.getMainLooper());
   private final Dialog progressDialog;
   private final Runnable loadRunnable = new PageLoadRunnable(this);
   private final WebView webView;
   private final LinearLayout contentLayout;
   private final PageRenderer pageRenderer;

   public ModulePageView(Context context) {
      super(context);
      progressDialog = LoadingDialog.create(context);
      FrameLayout frame = new FrameLayout(context);
      webView = new WebView(context);
      webView.getSettings().setJavaScriptEnabled(true);
      // The WebView never fetches images from the network.
      webView.getSettings().setBlockNetworkImage(true);
      webView.setWebViewClient(new ModulePageWebViewClient(this));
      webView.setDownloadListener(new ModulePageDownloadListener(this));
      frame.addView(webView);
      ScrollView scroll = new ScrollView(context);
      scroll.setFillViewport(true);
      contentLayout = new LinearLayout(context);
      contentLayout.setOrientation(LinearLayout.VERTICAL);
      // fillViewport stretches the module layout to at least the scroll view's height even when
      // the content is shorter.
      scroll.addView(contentLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
      // The scroll view is added second, so it sits above the WebView in the frame.
      frame.addView(scroll);
      pageRenderer = new PageRenderer(contentLayout);
      setContent(frame, new PageLoadCallback(this), new PageRefreshCallback(this));
   }

   /** Shows page, loaded for action, in activity. */
   public void setup(BaseActivity activity, RequestParams action, ModulePage page) {
      this.activity = activity;
      pageId = action.requestPath;
      pageQuery = action.actionParam;
      pageData = page;
      // createInstance has to run before CookieSyncManager.getInstance can be used.
      CookieSyncManager.createInstance(activity);
      loading = true;
      // The display is posted rather than done here, so setup may be called from any thread.
      onPageLoaded(this);
   }

   /** Offers a failed answer's actions and, unless it forbids it, a reload. */
   public void showResult(BaseActivity activity, StatusInfo status) {
      // The pull indicator is ended before the dialog appears. The dialog is shown straight away,
      // so this must run on the UI thread.
      completeRefresh(this);
      ArrayList<CharSequence> items = new ArrayList<CharSequence>(Arrays.asList(status.items));
      // Reload goes last when retry is allowed: items ["A"] become ["A", reload]. The listener
      // receives the same list so it can map a tapped row back to its entry.
      if (!status.retryDisabled) {
         items.add(activity.getString(R.string.reload));
      }
      CharSequence[] list = items.toArray(new CharSequence[0]);
      new AlertDialog.Builder(activity).setTitle(status.message).setItems(list, new ModulePageDialogClickListener(this, status, activity, list)).show();
   }

   public static BaseActivity getActivity(ModulePageView v) {
      return v.activity;
   }

   public static String getPageId(ModulePageView v) {
      return v.pageId;
   }

   public static String getPageQuery(ModulePageView v) {
      return v.pageQuery;
   }

   public static ModulePage getPageData(ModulePageView v) {
      return v.pageData;
   }

   public static void setPageData(ModulePageView v, ModulePage page) {
      v.pageData = page;
   }

   public static boolean isLoading(ModulePageView v) {
      return v.loading;
   }

   public static void setLoading(ModulePageView v, boolean loading) {
      v.loading = loading;
   }

   public static Handler getHandler(ModulePageView v) {
      return v.handler;
   }

   public static Dialog getProgressDialog(ModulePageView v) {
      return v.progressDialog;
   }

   public static Runnable getLoadRunnable(ModulePageView v) {
      return v.loadRunnable;
   }

   public static WebView getWebView(ModulePageView v) {
      return v.webView;
   }

   public static LinearLayout getContentLayout(ModulePageView v) {
      return v.contentLayout;
   }

   public static PageRenderer getPageRenderer(ModulePageView v) {
      return v.pageRenderer;
   }

   /** The page's data is in: shows it on the UI thread. */
   public static void onPageLoaded(ModulePageView v) {
      v.handler.post(new PageContentRunnable(v));
   }

   public static void reloadPage(ModulePageView v) {
      // Each call starts a new thread; nothing here stops two reloads from running at once.
      new Thread(v.loadRunnable).start();
   }

   public static void completeRefresh(ModulePageView v) {
      v.onRefreshComplete(now());
   }
}
