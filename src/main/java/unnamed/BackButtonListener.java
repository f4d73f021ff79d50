/*
 * Steps the browser-mode WebView back through its history and, once there is none, asks before
 * quitting the app.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client3044419.R;

/** The browser mode's back button: the page before, or, with none, asks whether to leave the app. */
final class BackButtonListener implements View.OnClickListener {
   final HtmlModeInitializer outer;

   BackButtonListener(HtmlModeInitializer outer) {
      this.outer = outer;
   }

   @Override
   public void onClick(View view) {
      if (outer.loadTask.activity.webView.canGoBack()) {
         outer.loadTask.activity.webView.goBack();
      } else {
         // Only OK quits, through ExitAppListener; Cancel just closes the dialog.
         new AlertDialog.Builder(outer.loadTask.activity).setTitle(R.string.dialog_title).setMessage(R.string.exit_confirm)
               .setPositiveButton(R.string.ok, new ExitAppListener(this)).setNegativeButton(R.string.cancel, null).show();
      }
   }
}
