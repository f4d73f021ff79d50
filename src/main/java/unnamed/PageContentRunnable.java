/*
 * Shows a loaded module page either as HTML in the web view or as native content, making only one
 * of the two visible, and completes the refresh in both cases.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3044419.view.ModulePageView;

public final class PageContentRunnable implements Runnable {
    private ModulePageView view;

    public PageContentRunnable(ModulePageView view) {
        this.view = view;
    }

    public final void run() {
        if (!ModulePageView.getPageData(this.view).html.equals("")) {
            ModulePageView.getContentLayout(this.view).setVisibility(View.GONE);
            ModulePageView.getWebView(this.view).setVisibility(View.VISIBLE);
            // Loading against the app's base URL lets relative links in the HTML resolve; on this
            // path the loading flag stays set until the web client's onPageFinished clears it.
            ModulePageView.getWebView(this.view).loadDataWithBaseURL(ApiConfig.getBaseUrl(ModulePageView.getActivity(this.view), ""), ModulePageView.getPageData(this.view).html, "text/html", "utf-8", "");
        } else {
            ModulePageView.getWebView(this.view).setVisibility(View.GONE);
            ModulePageView.getContentLayout(this.view).setVisibility(View.VISIBLE);
            // A colour value of 0 counts as unset, so the layout keeps its current background.
            if (ModulePageView.getPageData(this.view).backgroundColor != 0)
                ModulePageView.getContentLayout(this.view).setBackgroundColor(ModulePageView.getPageData(this.view).backgroundColor);
            // Unlike html, the image name is null-checked; the image is fetched by a separate
            // task, so it may appear after rendering.
            if ((ModulePageView.getPageData(this.view).backgroundImage != null) && (!ModulePageView.getPageData(this.view).backgroundImage.equals("")))
                new BackgroundImageTask(ModulePageView.getActivity(this.view), ModulePageView.getContentLayout(this.view), ModulePageView.getPageData(this.view).backgroundImage).execute();
            ModulePageView.getPageRenderer(this.view).render(ModulePageView.getPageData(this.view), ModulePageView.getActivity(this.view));
            // On the native path the loading flag is cleared right after rendering.
            ModulePageView.setLoading(this.view, false);
        }
        ModulePageView.completeRefresh(this.view);
    }
}
