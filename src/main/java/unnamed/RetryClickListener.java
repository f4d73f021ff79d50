/*
 * Retry button of the module page load-error dialog: it shows the progress dialog, then runs the
 * page view's load runnable on a new thread, which dismisses it when a started load ends.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3044419.view.ModulePageView;

final class RetryClickListener implements DialogInterface.OnClickListener {
    private LoadErrorRunnable runner;

    RetryClickListener(LoadErrorRunnable runner) {
        this.runner = runner;
    }

    public final void onClick(DialogInterface dialog, int which) {
        ModulePageView.getProgressDialog(this.runner.runner.view).show();
        new Thread(ModulePageView.getLoadRunnable(this.runner.runner.view)).start();
    }
}
