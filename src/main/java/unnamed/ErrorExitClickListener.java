/*
 * Exit button of the module page load-error dialog: it reaches the page view through the error
 * runnable's load runnable and finishes its activity.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3044419.view.ModulePageView;

final class ErrorExitClickListener implements DialogInterface.OnClickListener {
    private LoadErrorRunnable runner;

    ErrorExitClickListener(LoadErrorRunnable runner) {
        this.runner = runner;
    }

    public final void onClick(DialogInterface dialog, int which) {
        ModulePageView.getActivity(this.runner.runner.view).finish();
    }
}
