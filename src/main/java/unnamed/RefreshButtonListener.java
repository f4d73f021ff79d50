package unnamed;

import android.view.View;

final class RefreshButtonListener implements View.OnClickListener {
   private final HtmlModeInitializer outer;

   RefreshButtonListener(HtmlModeInitializer outer) {
      this.outer = outer;
   }

   @Override
   public void onClick(View view) {
      outer.loadTask.activity.webView.reload();
   }
}
