/*
 * Detail callback that completes the module page view's refresh when the detail work finishes.
 */
package unnamed;

import cn.ralrotra.client3044419.view.ModulePageView;

public final class PageRefreshCallback implements DetailCallback {
    private ModulePageView view;

    public PageRefreshCallback(ModulePageView view) {
        this.view = view;
    }

    public final void onComplete() {
        ModulePageView.completeRefresh(this.view);
    }
}
