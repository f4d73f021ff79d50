package unnamed;

import cn.ralrotra.client3044419.view.ModulePageView;

/**
 * Shows a failed page result through the page view on the handler's thread.
 */
final class PageLoadPostRunnable implements Runnable {
    private PageLoadRunnable runner;
    private AddressEditResult info;

    PageLoadPostRunnable(PageLoadRunnable paramPageLoadRunnable, AddressEditResult paramAddressEditResult) {
        this.runner = paramPageLoadRunnable;
        this.info = paramAddressEditResult;
    }

    public final void run() {
        runner.view.showResult(ModulePageView.getActivity(this.runner.view), this.info);
    }
}
