/*
 * Shows a post's detail as server HTML in a WebView inside a pull-to-refresh layout. Every load,
 * the first from the constructor and each pull or reload, starts a new thread running
 * HtmlLoadRunnable. That runnable reaches the request, loading flag, result and dialog through the
 * static accessors. A success comes back through showContent, which posts to the main-thread
 * handler. showResult is the failure path and offers the answer's actions plus a reload.
 */
package cn.ralrotra.client3044419.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.Arrays;

import cn.ralrotra.client3044419.BaseActivity;
import cn.ralrotra.client3044419.R;
import cn.ralrotra.client3044419.component.PullRefreshLayout;
import unnamed.StatusInfo;
import unnamed.ApiConfig;
import unnamed.ContentShowInfo;
import unnamed.DialogHelper;
import unnamed.HtmlLoadRunnable;
import unnamed.LoadingDialog;
import unnamed.RequestParams;
import unnamed.WeiboDetailRefreshListener;
import unnamed.WeiboDetailUpdateListener;

/** A post's detail page: the server's HTML of it in a WebView; pull to reload. */
public class WeiboDetailPageView extends PullRefreshLayout {
   private final BaseActivity presenter;
   private final RequestParams request;
   private final Handler handler = new Handler(Looper.getMainLooper());
   private final Dialog progressDialog;
   /**
    * One Runnable reused for every load; each loadPage gives it a new thread.
    */
   private final Runnable loadRunnable = new HtmlLoadRunnable(this);
   /**
    * Passed to setContent and also called by showContent, so the layout hears when a load has
    * finished.
    */
   private final WeiboDetailRefreshListener loadedCallback = new WeiboDetailRefreshListener(this);
   private final WebView webView;
   private ContentShowInfo loadResult;
   private boolean loading;

   public WeiboDetailPageView(BaseActivity presenter, RequestParams request) {
      super(presenter);
      this.presenter = presenter;
      this.request = request;
      progressDialog = LoadingDialog.create(presenter);
      webView = new WebView(presenter);
      setContent(webView, new WeiboDetailUpdateListener(this), loadedCallback);
      // Shown before the first load; the loading code reaches it through getProgressDialog.
      progressDialog.show();
      loadPage(this, presenter);
   }

   /** Offers a failed answer's actions and, unless it forbids it, a reload. */
   public void showResult(BaseActivity activity, final StatusInfo status) {
      // Ends the pull indicator first, passing null where a success passes the current time.
      onRefreshComplete(null);
      // Copied into a new list, because the fixed-size list from Arrays.asList would reject the
      // appended reload entry.
      ArrayList<CharSequence> items = new ArrayList<CharSequence>(Arrays.asList(status.items));
      if (!status.retryDisabled) {
         items.add(activity.getString(R.string.reload));
      }
      new AlertDialog.Builder(activity).setTitle(status.message).setItems(items.toArray(new CharSequence[0]), new DialogInterface.OnClickListener() {
         public void onClick(DialogInterface dialog, int which) {
            // Entries line up with status.actions by index, and the index past them is the reload.
            // Example: two items with two actions and retries allowed give three entries, and
            // which 2 reloads.
            if (which < status.actions.size()) {
               DialogHelper.openAction(presenter, status.actions.get(which), null);
            } else {
               loadPage(WeiboDetailPageView.this, presenter);
            }
         }
      }).show();
   }

   /** Shows the loaded HTML (from the loading thread), then tells that loading is over. */
   public static void showContent(final WeiboDetailPageView v, BaseActivity presenter, final String content) {
      v.handler.post(new Runnable() {
         public void run() {
            // The base URL from ApiConfig lets relative links and resources in the HTML resolve
            // against the server.
            v.webView.loadDataWithBaseURL(ApiConfig.getBaseUrl(v.presenter, ""), content, "text/html", "utf-8", "");
            v.onRefreshComplete(now());
            v.loadedCallback.onComplete();
         }
      });
   }

   /** Loads the page (again) for presenter. */
   public static void loadPage(WeiboDetailPageView v, BaseActivity presenter) {
      new Thread(v.loadRunnable).start();
   }

   public static BaseActivity getPresenter(WeiboDetailPageView v) {
      return v.presenter;
   }

   public static RequestParams getRequest(WeiboDetailPageView v) {
      return v.request;
   }

   public static boolean isLoading(WeiboDetailPageView v) {
      return v.loading;
   }

   public static void setLoading(WeiboDetailPageView v, boolean loading) {
      v.loading = loading;
   }

   public static ContentShowInfo getLoadResult(WeiboDetailPageView v) {
      return v.loadResult;
   }

   public static void setLoadResult(WeiboDetailPageView v, ContentShowInfo result) {
      v.loadResult = result;
   }

   public static Handler getHandler(WeiboDetailPageView v) {
      return v.handler;
   }

   public static Dialog getProgressDialog(WeiboDetailPageView v) {
      return v.progressDialog;
   }
}
