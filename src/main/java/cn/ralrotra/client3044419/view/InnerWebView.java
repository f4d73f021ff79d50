/*
 * Sets up a WebView with JavaScript enabled, its own client, chrome client and download listener,
 * and registers it for its activity's results. historyback is a stack of HistoryItem that
 * ContentShowView shares and pops. deliverUpload does the work for onActivityResult, and
 * ContentShowView reuses it.
 */
package cn.ralrotra.client3044419.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import java.util.Stack;

import cn.ralrotra.client3044419.BaseActivity;
import unnamed.ActivityResultListener;
import unnamed.DownloadConfirmListener;
import unnamed.HistoryItem;
import unnamed.InnerWebViewClient;
import unnamed.UploadChromeClient;

/**
 * A web view inside a screen: its links go through ApiHelper.handleUrl, it keeps the pages it has
 * shown, asks before downloads and takes page file uploads (result code 1 of its activity).
 */
public class InnerWebView extends WebView implements ActivityResultListener {
   public final BaseActivity context;
   /**
    * ContentShowView takes this same stack, not a copy.
    */
   public final Stack<HistoryItem> historyback = new Stack<HistoryItem>();
   public final Handler mHandler = new Handler();
   public ValueCallback mUploadMessage;
   public String OrgTitle = "";

   public InnerWebView(BaseActivity context) {
      super(context);
      this.context = context;
      getSettings().setJavaScriptEnabled(true);
      setWebViewClient(new InnerWebViewClient(this));
      // A holder may replace this client, as ContentShowView does.
      setWebChromeClient(new UploadChromeClient(this, new WebChromeClient()));
      setDownloadListener(new DownloadConfirmListener(this));
      context.addActivityResultListener(this);
   }

   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      mUploadMessage = deliverUpload(mUploadMessage, requestCode, resultCode, data);
   }

   /** Hands the file chosen for a page (request code 1) to callback; returns the callback still waiting. */
   public static ValueCallback deliverUpload(ValueCallback callback, int requestCode, int resultCode, Intent data) {
      // For any other request, or when nothing is waiting, the callback is returned unchanged and
      // keeps waiting.
      if (requestCode != 1 || callback == null) {
         return callback;
      }
      // A cancelled choice or a missing intent answers null, which still ends the page's pending
      // choice. The callback is used once, so null is returned to clear it.
      callback.onReceiveValue(data == null || resultCode != Activity.RESULT_OK ? null : data.getData());
      return null;
   }
}
