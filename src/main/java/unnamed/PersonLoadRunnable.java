/*
 * Loads a person's content for the person detail view, on a new thread when PersonRetryListener
 * starts it, and reports back through the view. A run while the loading flag is set does nothing;
 * once a load starts, the flag is cleared and the progress dialog dismissed on every outcome.
 * Failures reach the UI through the view's handler: a failed status as PersonLoadPostRunnable, an
 * exception as PersonErrorRunnable.
 */
package unnamed;

import cn.ralrotra.client3044419.view.PersonDetailPageView;

public final class PersonLoadRunnable implements Runnable {
    final PersonDetailPageView view;

    public PersonLoadRunnable(PersonDetailPageView view) {
        this.view = view;
    }

    public final void run() {
        if (!PersonDetailPageView.isLoading(this.view)) {
            // The flag is set before the request, so a run started during this load returns at
            // once.
            PersonDetailPageView.setLoading(this.view, true);
            ApiHelper.logDebug("ZhuiDebug", "StartLoadingHtml");
            try {
                // Only the request's sourceId, itemId and extra vary; every other argument is the same on
                // each call.
                PersonDetailPageView.setPersonResult(this.view, ApiHelper.loadContentShow(PersonDetailPageView.getActivity(this.view), PersonDetailPageView.getRequest(this.view).sourceId, PersonDetailPageView.getRequest(this.view).itemId, "", PersonDetailPageView.getRequest(this.view).extra, 1, 0, "", "", 200, PersonDetailPageView.getRequest(this.view), true));
                ApiHelper.logDebug("ZhuiDebug", "EndLoadingHtml");
                // The result is stored on the view before its status is checked, so
                // PersonRefreshCallback sees it even when the load failed.
                if (!PersonDetailPageView.getPersonResult(this.view).status.success) {
                    PersonDetailPageView.setLoading(this.view, false);
                    PersonDetailPageView.getProgressDialog(this.view).dismiss();
                    StatusInfo status = PersonDetailPageView.getPersonResult(this.view).status;
                    PersonDetailPageView.getHandler(this.view).post(new PersonLoadPostRunnable(this, status));
                    return;
                }
                // On success the content is shown before the flag is cleared, so a load requested
                // meanwhile is skipped.
                PersonDetailPageView.showContent(this.view, PersonDetailPageView.getActivity(this.view), PersonDetailPageView.getPersonResult(this.view).data.content);
                PersonDetailPageView.setLoading(this.view, false);
                PersonDetailPageView.getProgressDialog(this.view).dismiss();
                return;
            } catch (Exception e) {
                e.printStackTrace();
                PersonDetailPageView.setLoading(this.view, false);
                PersonDetailPageView.getProgressDialog(this.view).dismiss();
                PersonDetailPageView.getHandler(this.view).post(new PersonErrorRunnable(this, e));
                return;
            }
        }
    }
}
