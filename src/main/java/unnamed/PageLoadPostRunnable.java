/*
 * Posted on the page view's handler when a load returns a failed status, so the view reports that
 * status with its activity.
 */
package unnamed;

import cn.ralrotra.client3044419.view.ModulePageView;

final class PageLoadPostRunnable implements Runnable {
    private PageLoadRunnable runner;
    private StatusInfo status;

    PageLoadPostRunnable(PageLoadRunnable runner, StatusInfo status) {
        this.runner = runner;
        this.status = status;
    }

    public final void run() {
        runner.view.showResult(ModulePageView.getActivity(this.runner.view), this.status);
    }
}
