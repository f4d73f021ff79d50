/*
 * Touch listener for the HTML mode web view. When controls are enabled and the toolbar is showing,
 * any touch hides the toolbar and shows the home and share buttons. It also gives the touched view
 * focus on press and release.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3044419.HtmlModeActivity;

final class FocusTouchListener
        implements View.OnTouchListener {
    private HtmlModeInitializer initializer;

    FocusTouchListener(HtmlModeInitializer initializer) {
        this.initializer = initializer;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Touching the page brings the floating buttons back when they are collapsed
        if (initializer.loadTask.activity.webModeInfo.showControls && HtmlModeActivity.getToolbar(initializer.loadTask.activity).getVisibility() == View.VISIBLE) {
            HtmlModeActivity.getToolbar(this.initializer.loadTask.activity).setVisibility(View.GONE);
            HtmlModeActivity.getHomeButton(this.initializer.loadTask.activity).setVisibility(View.VISIBLE);
            HtmlModeActivity.getShareButton(this.initializer.loadTask.activity).setVisibility(View.VISIBLE);
        }
        // Focus is requested on both press and release, and only when the view does not already
        // have it.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_UP:
                if (!view.hasFocus()) {
                    view.requestFocus();
                }
                break;
            default:
                break;
        }
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }
}
