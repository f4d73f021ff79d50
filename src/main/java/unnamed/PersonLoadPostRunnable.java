/*
 * Posted on the person view's handler when a load returns a failed status, so the view shows that
 * status with its activity.
 */
package unnamed;

import cn.ralrotra.client3044419.view.PersonDetailPageView;

final class PersonLoadPostRunnable implements Runnable {
    private PersonLoadRunnable runner;
    private StatusInfo status;

    PersonLoadPostRunnable(PersonLoadRunnable runner, StatusInfo status) {
        this.runner = runner;
        this.status = status;
    }

    public final void run() {
        runner.view.showResult(PersonDetailPageView.getActivity(this.runner.view), this.status);
    }
}
