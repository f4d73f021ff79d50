/*
 * Routes a web page's file inputs to the openFileChooser overloads. onShowFileChooser keeps the
 * page's callback and passes this object as the callback, so the single Uri handed to
 * onReceiveValue is wrapped into the array the page expects. The overloads fall through from three
 * arguments to one, and the one-argument form answers null at once.
 */
package cn.ralrotra.client3044419;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * A chrome client whose page file inputs go to the openFileChooser forms that subclasses write;
 * onShowFileChooser (the only form newer web views call) is handed to them, the single chosen file
 * coming back as the list that the page waits for. Progress goes on to proxy.
 */
public class MyWebChromeClient extends WebChromeClient implements ValueCallback<Uri> {
   private final WebChromeClient proxy;
   private ValueCallback<Uri[]> filePathCallback;

   public MyWebChromeClient(WebChromeClient proxy) {
      this.proxy = proxy;
   }

   public void openFileChooser(ValueCallback uploadMsg, String acceptType, String capture) {
      openFileChooser(uploadMsg, acceptType);
   }

   public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
      openFileChooser(uploadMsg);
   }

   public void openFileChooser(ValueCallback uploadMsg) {
      // Unless a subclass overrides this, the chooser answers null at once, so the page sees no
      // file chosen.
      uploadMsg.onReceiveValue(null);
   }

   @Override
   public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> callback, FileChooserParams params) {
      filePathCallback = callback;
      String[] types = params == null ? null : params.getAcceptTypes();
      String type = types == null || types.length == 0 || types[0].length() == 0 ? null : types[0];
      if (type == null) {
         openFileChooser(this);
      } else {
         openFileChooser(this, type, "");
      }
      // Returning true tells the web view that the request is taken, so its callback has to be
      // answered later through onReceiveValue.
      return true;
   }

   /** The file chosen for onShowFileChooser, or null. */
   @Override
   public void onReceiveValue(Uri uri) {
      // The callback is cleared after one answer, so any later answer is dropped.
      if (filePathCallback != null) {
         filePathCallback.onReceiveValue(uri == null ? null : new Uri[] {uri});
         filePathCallback = null;
      }
   }

   @Override
   public void onProgressChanged(WebView view, int newProgress) {
      if (proxy != null) {
         proxy.onProgressChanged(view, newProgress);
      }
   }
}
