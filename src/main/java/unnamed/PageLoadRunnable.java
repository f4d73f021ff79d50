/*
 * Loads a module page's data, on a new thread when RetryClickListener starts it, and hands the
 * result back to the page view. A run while the loading flag is set does nothing. Failures reach
 * the UI through the view's handler: a failed status as PageLoadPostRunnable, an exception as
 * LoadErrorRunnable.
 */
package unnamed;

import cn.ralrotra.client3044419.view.ModulePageView;

public final class PageLoadRunnable implements Runnable {
    final ModulePageView view;

    public PageLoadRunnable(ModulePageView view) {
        this.view = view;
    }

    public final void run() {
        try {
            if (!ModulePageView.isLoading(this.view)) {
                ModulePageView.setLoading(this.view, true);
                ModulePageView.setPageData(this.view, ApiHelper.loadModulePage(ModulePageView.getActivity(this.view), ModulePageView.getPageId(this.view), ModulePageView.getPageQuery(this.view)));
                // On a failed status the flag is cleared and the progress dialog dismissed before
                // the status is posted.
                if (!ModulePageView.getPageData(this.view).status.success) {
                    ModulePageView.setLoading(this.view, false);
                    ModulePageView.getProgressDialog(this.view).dismiss();
                    StatusInfo status = ModulePageView.getPageData(this.view).status;
                    ModulePageView.getHandler(this.view).post(new PageLoadPostRunnable(this, status));
                    return;
                }
                // On success the flag is not cleared here; PageContentRunnable and
                // ModulePageWebViewClient clear it once content is shown.
                ModulePageView.onPageLoaded(this.view);
                ModulePageView.getProgressDialog(this.view).dismiss();
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            ModulePageView.setLoading(this.view, false);
            ModulePageView.getProgressDialog(this.view).dismiss();
            ModulePageView.getHandler(this.view).post(new LoadErrorRunnable(this, e));
        }
    }
}
