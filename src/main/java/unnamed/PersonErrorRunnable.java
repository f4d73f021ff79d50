/*
 * Posted after a person load throws; shows an error dialog with the exception's message, a button
 * that restarts the load and an exit button that closes the screen.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client3044419.R;
import cn.ralrotra.client3044419.view.PersonDetailPageView;

final class PersonErrorRunnable implements Runnable {
    /**
     * Package-visible so both button listeners can reach the person view through it.
     */
    final PersonLoadRunnable runner;
    private Exception error;

    PersonErrorRunnable(PersonLoadRunnable runner, Exception error) {
        this.runner = runner;
        this.error = error;
    }

    public final void run() {
        try {
            new AlertDialog.Builder(PersonDetailPageView.getActivity(this.runner.view)).setIcon(R.drawable.message).setTitle(R.string.error).setMessage(this.error.getMessage()).setPositiveButton(R.string.message, new PersonRetryListener(this)).setNegativeButton(R.string.exit, new PersonErrorExitListener(this)).show();
            return;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
