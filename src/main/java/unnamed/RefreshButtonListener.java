/*
 * Click handler that reloads the HTML mode activity's web view, reaching it through the
 * initializer's load task.
 */
package unnamed;

import android.view.View;

final class RefreshButtonListener implements View.OnClickListener {
   private final HtmlModeInitializer initializer;

   RefreshButtonListener(HtmlModeInitializer initializer) {
      this.initializer = initializer;
   }

   @Override
   public void onClick(View view) {
      initializer.loadTask.activity.webView.reload();
   }
}
