/*
 * Retry button of the person load-error dialog: it runs the view's load runnable on a new thread,
 * then shows the progress dialog, which that runnable dismisses when a started load ends.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3044419.view.PersonDetailPageView;

final class PersonRetryListener implements DialogInterface.OnClickListener {
    private PersonErrorRunnable runner;

    PersonRetryListener(PersonErrorRunnable runner) {
        this.runner = runner;
    }

    public final void onClick(DialogInterface dialog, int which) {
        new Thread(PersonDetailPageView.getLoadRunnable(this.runner.runner.view)).start();
        PersonDetailPageView.getProgressDialog(this.runner.runner.view).show();
    }
}
