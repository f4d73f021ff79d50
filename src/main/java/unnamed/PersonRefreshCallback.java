/*
 * Detail callback that passes the person view's last stored load result to its activity's
 * onContentLoaded when the detail work completes.
 */
package unnamed;

import cn.ralrotra.client3044419.view.PersonDetailPageView;

public final class PersonRefreshCallback implements DetailCallback {
    private PersonDetailPageView view;

    public PersonRefreshCallback(PersonDetailPageView view) {
        this.view = view;
    }

    public final void onComplete() {
        PersonDetailPageView.getActivity(this.view).onContentLoaded(PersonDetailPageView.getPersonResult(this.view));
    }
}
