/*
 * Loads the browser mode's start URL when the home button is clicked.
 */
package unnamed;

import android.view.View;

/** The browser mode's home button: back to the page it started on (the touch listener beside it handles taps for back). */
final class HomeButtonListener implements View.OnClickListener {
   final HtmlModeInitializer outer;

   HomeButtonListener(HtmlModeInitializer outer) {
      this.outer = outer;
   }

   @Override
   public void onClick(View view) {
      // Loads the page only when the web view shows a different URL, so a click on the start page
      // does not reload it. The stored url must not be null.
      if (!outer.loadTask.activity.url.equals(outer.loadTask.activity.webView.getUrl())) {
         outer.loadTask.activity.webView.loadUrl(outer.loadTask.activity.url);
      }
   }
}
