package unnamed;

import android.view.View;

final class ForwardButtonListener implements View.OnClickListener {
   private final HtmlModeInitializer outer;

   ForwardButtonListener(HtmlModeInitializer outer) {
      this.outer = outer;
   }

   @Override
   public void onClick(View view) {
      outer.loadTask.activity.webView.goForward();
   }
}
