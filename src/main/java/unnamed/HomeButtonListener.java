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
      if (!outer.outer.activity.url.equals(outer.outer.activity.webView.getUrl())) {
         outer.outer.activity.webView.loadUrl(outer.outer.activity.url);
      }
   }
}
