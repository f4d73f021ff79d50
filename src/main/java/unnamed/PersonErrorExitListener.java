/*
 * Exit button of the person page load-error dialog: it reaches the person detail view through the
 * error runnable's load runnable and finishes its activity.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3044419.view.PersonDetailPageView;

final class PersonErrorExitListener implements DialogInterface.OnClickListener {
    private PersonErrorRunnable runner;

    PersonErrorExitListener(PersonErrorRunnable runner) {
        this.runner = runner;
    }

    public final void onClick(DialogInterface dialog, int which) {
        PersonDetailPageView.getActivity(this.runner.runner.view).finish();
    }
}
