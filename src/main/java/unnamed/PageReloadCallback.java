/*
 * Update callback that reloads the module page view on each update, the same as PageLoadCallback.
 */
package unnamed;

import cn.ralrotra.client3044419.view.ModulePageView;

public final class PageReloadCallback implements UpdateCallback {
    private ModulePageView view;

    public PageReloadCallback(ModulePageView view) {
        this.view = view;
    }

    public final void onUpdate() {
        ModulePageView.reloadPage(this.view);
    }
}
