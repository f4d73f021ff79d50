/*
 * Holds the failed loader and its exception, and when run builds a dialog on the detail view's
 * presenter showing the exception message. The positive button calls WeiboDetailPageView.loadPage
 * to load again; the negative one finishes the presenter.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;

import cn.ralrotra.client3044419.R;
import cn.ralrotra.client3044419.view.WeiboDetailPageView;

/** A detail page failed to load: a dialog tells why; its buttons retry or leave the screen. */
final class LoadErrorPoster implements Runnable {
   private final HtmlLoadRunnable loader;
   private final Exception error;

   LoadErrorPoster(HtmlLoadRunnable loader, Exception error) {
      this.loader = loader;
      this.error = error;
   }

   public void run() {
      // The presenter is both the dialog's Context and the screen that the exit button finishes.
      new AlertDialog.Builder(WeiboDetailPageView.getPresenter(loader.view)).setIcon(R.drawable.message).setTitle(R.string.error).setMessage(error.getMessage())
            .setPositiveButton(R.string.message, new DialogInterface.OnClickListener() {
               public void onClick(DialogInterface dialog, int which) {
                  WeiboDetailPageView.loadPage(loader.view, WeiboDetailPageView.getPresenter(loader.view));
               }
            }).setNegativeButton(R.string.exit, new DialogInterface.OnClickListener() {
               public void onClick(DialogInterface dialog, int which) {
                  WeiboDetailPageView.getPresenter(loader.view).finish();
               }
            }).show();
   }
}
