package unnamed;

import android.view.View;

import cn.ralrotra.client3044419.HtmlModeActivity;

final class IconClickListener implements View.OnClickListener {
    private IconLoadTask parent;

    IconClickListener(IconLoadTask paramIconLoadTask) {
        this.parent = paramIconLoadTask;
    }

    @Override
    public final void onClick(View paramView) {
        // An empty list does nothing. Otherwise the first item's action runs, the pending hide
        // callback is removed, and the ad is hidden at once.
        if (this.parent.items.size() > 0) {
            DialogHelper.openAction(this.parent.activity, (RequestParams) this.parent.items.get(0), null);
            this.parent.activity.uiHandler.removeCallbacks(HtmlModeActivity.getLoadRunnable(this.parent.activity));
            HtmlModeActivity.getAdView(this.parent.activity).setVisibility(8);
        }
    }
}
