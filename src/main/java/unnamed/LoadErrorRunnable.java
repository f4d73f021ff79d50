/*
 * Posted after a module page load throws; shows an error dialog with the exception's message, a
 * button that restarts the load and an exit button.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client3044419.R;
import cn.ralrotra.client3044419.view.ModulePageView;

final class LoadErrorRunnable implements Runnable {
    /**
     * Package-visible so both button listeners can reach the page view through it.
     */
    final PageLoadRunnable runner;
    private Exception error;

    LoadErrorRunnable(PageLoadRunnable runner, Exception error) {
        this.runner = runner;
        this.error = error;
    }

    public final void run() {
        new AlertDialog.Builder(ModulePageView.getActivity(this.runner.view)).setIcon(R.drawable.message).setTitle(R.string.error).setMessage(this.error.getMessage()).setPositiveButton(R.string.message, new RetryClickListener(this)).setNegativeButton(R.string.exit, new ErrorExitClickListener(this)).show();
    }
}
