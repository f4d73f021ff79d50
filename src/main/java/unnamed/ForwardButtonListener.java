/*
 * Moves the browser-mode web view one page forward when the forward button is tapped; WebView does
 * nothing when there is no forward history.
 */
package unnamed;

import android.view.View;

final class ForwardButtonListener implements View.OnClickListener {
   private final HtmlModeInitializer initializer;

   ForwardButtonListener(HtmlModeInitializer initializer) {
      this.initializer = initializer;
   }

   @Override
   public void onClick(View view) {
      initializer.loadTask.activity.webView.goForward();
   }
}
