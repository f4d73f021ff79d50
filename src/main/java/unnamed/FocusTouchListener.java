package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3044419.HtmlModeActivity;

/**
 * Page touch handler that restores collapsed floating buttons and keeps focus on the touched view.
 */
final class FocusTouchListener
        implements View.OnTouchListener {
    private HtmlModeInitializer parent;

    FocusTouchListener(HtmlModeInitializer paramHtmlModeInitializer) {
        this.parent = paramHtmlModeInitializer;
    }

    @Override
    public final boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
        // Touching the page brings the floating buttons back when they are collapsed
        if (parent.outer.activity.webModeInfo.showControls && HtmlModeActivity.getToolbar(parent.outer.activity).getVisibility() == 0) {
            HtmlModeActivity.getToolbar(this.parent.outer.activity).setVisibility(8);
            HtmlModeActivity.getHomeButton(this.parent.outer.activity).setVisibility(0);
            HtmlModeActivity.getShareButton(this.parent.outer.activity).setVisibility(0);
        }
        switch (paramMotionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_UP:
                // Taking focus on down and up lets inputs in the page receive the keyboard.
                // Returning false leaves the touch itself to the view.
                if (!paramView.hasFocus()) {
                    paramView.requestFocus();
                }
                break;
            default:
                break;
        }
        return false;
    }
}
