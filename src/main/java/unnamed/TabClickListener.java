/*
 * Click handler bound to one tab index; every click asks the activity to select that tab, always
 * passing true.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3044419.BaseActivity;

public final class TabClickListener implements View.OnClickListener {
    private BaseActivity activity;
    private int index;

    public TabClickListener(BaseActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    public final void onClick(View v) {
        activity.selectTab(index, true);
    }
}
