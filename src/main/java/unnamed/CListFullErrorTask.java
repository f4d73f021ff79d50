/*
 * Reports a failed list load on a CListFullView. It hides the loading footer, ends any refresh in
 * progress and shows the error's message in a dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import cn.ralrotra.client3044419.R;
import cn.ralrotra.client3044419.view.CListFullView;

/** A list page failed to load: the footer goes, and a dialog tells why and offers a retry. */
final class CListFullErrorTask implements Runnable {
   private final CListFullLoadTask task;
   private final Exception error;

   CListFullErrorTask(CListFullLoadTask task, Exception error) {
      this.task = task;
      this.error = error;
   }

   public void run() {
      // Touches views, so it must run on the main thread.
      CListFullView.getLoadingView(task.view).setVisibility(View.GONE);
      CListFullView.completeRefresh(task.view);
      new AlertDialog.Builder(CListFullView.getActivity(task.view)).setTitle(R.string.error).setMessage(error.getMessage())
            .setPositiveButton(R.string.message, new DialogInterface.OnClickListener() {
               public void onClick(DialogInterface dialog, int which) {
                  // The positive button runs the view's update again through
                  // CListFullRetryListener; Cancel leaves the list as it stands.
                  new CListFullRetryListener(task.view).onUpdate();
               }
            }).setNegativeButton(R.string.cancel, null).show();
   }
}
