/*
 * Runnable holding a web view client and an error description; on run it toasts the load error
 * text followed by that description.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3044419.R;

/** Tells that a page of the web view could not be loaded. */
public final class ReceivedErrorTask implements Runnable {
   private final InnerWebViewClient client;
   private final String description;

   public ReceivedErrorTask(InnerWebViewClient client, String description) {
      this.client = client;
      this.description = description;
   }

   @Override
   public void run() {
      // The toast uses the inner web view's context; for example, the description "timeout" shows
      // the load error string, a colon and then "timeout".
      Toast.makeText(client.innerWebView.context, client.innerWebView.context.getString(R.string.load_error) + ": " + description, Toast.LENGTH_LONG).show();
   }
}
