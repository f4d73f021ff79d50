/*
 * Click handler for the loaded ad icon. When the ad has at least one action, it opens the first
 * one, cancels the activity's pending load runnable and hides the ad view. With no actions, a
 * click does nothing.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3044419.HtmlModeActivity;

final class IconClickListener implements View.OnClickListener {
    private IconLoadTask task;

    IconClickListener(IconLoadTask task) {
        this.task = task;
    }

    @Override
    public final void onClick(View view) {
        if (this.task.actions.size() > 0) {
            DialogHelper.openAction(this.task.activity, (RequestParams) this.task.actions.get(0), null);
            this.task.activity.uiHandler.removeCallbacks(HtmlModeActivity.getLoadRunnable(this.task.activity));
            HtmlModeActivity.getAdView(this.task.activity).setVisibility(View.GONE);
        }
    }
}
