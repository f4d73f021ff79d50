/*
 * Update callback that starts a new person load through the view, with the view's own activity,
 * each time an update is reported.
 */
package unnamed;

import cn.ralrotra.client3044419.view.PersonDetailPageView;

public final class PersonReloadCallback implements UpdateCallback {
    private PersonDetailPageView view;

    public PersonReloadCallback(PersonDetailPageView view) {
        this.view = view;
    }

    public final void onUpdate() {
        PersonDetailPageView.loadPerson(this.view, PersonDetailPageView.getActivity(this.view));
    }
}
