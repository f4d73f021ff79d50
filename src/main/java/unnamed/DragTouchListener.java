package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3044419.HtmlModeActivity;

/**
 * Touch handler for the drag handle. A tap collapses the floating buttons, and a vertical drag
 * moves this view along with the back view.
 */
final class DragTouchListener implements View.OnTouchListener {
    private HtmlModeInitializer parent;

    DragTouchListener(HtmlModeInitializer paramHtmlModeInitializer) {
        this.parent = paramHtmlModeInitializer;
    }

    @Override
    public final boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
        switch (paramMotionEvent.getAction()) {
            case 0:
                // ACTION_DOWN records the raw Y and resets the moved and touching flags.
                HtmlModeActivity.setLastY(this.parent.outer.activity, (int) paramMotionEvent.getRawY());
                HtmlModeActivity.setMoved(this.parent.outer.activity, false);
                HtmlModeActivity.setTouching(this.parent.outer.activity, true);
                break;
            case 1:
                // A tap without dragging collapses the floating buttons
                if (!HtmlModeActivity.hasMoved(this.parent.outer.activity))
                    if (HtmlModeActivity.getToolbar(this.parent.outer.activity).getVisibility() != 0) {
                        HtmlModeActivity.getToolbar(this.parent.outer.activity).setVisibility(0);
                        HtmlModeActivity.getHomeButton(this.parent.outer.activity).setVisibility(8);
                        HtmlModeActivity.getShareButton(this.parent.outer.activity).setVisibility(8);
                    }
                HtmlModeActivity.setTouching(this.parent.outer.activity, false);
                break;
            case 2:
                int j = (int) paramMotionEvent.getRawY() - HtmlModeActivity.getLastY(this.parent.outer.activity);
                int k = HtmlModeActivity.getHomeButton(this.parent.outer.activity).getLeft();
                int m = paramView.getLeft();
                int n = paramView.getTop() + j;
                int i1 = HtmlModeActivity.getHomeButton(this.parent.outer.activity).getRight();
                int i2 = paramView.getRight();
                int i3 = j + paramView.getBottom();
                // Moves only when the step exceeds 5 px. The span is clamped between 0 and
                // getMaxBottom while keeping the view's height.
                if ((HtmlModeActivity.isTouching(this.parent.outer.activity)) && ((Math.abs(n - paramView.getTop()) > 5) || (Math.abs(i3 - paramView.getBottom()) > 5))) {
                    if (n < 0) {
                        i3 = 0 + paramView.getHeight();
                        n = 0;
                    }
                    if (i3 > HtmlModeActivity.getScreenHeight(this.parent.outer.activity)) {
                        i3 = HtmlModeActivity.getScreenHeight(this.parent.outer.activity);
                        n = i3 - paramView.getHeight();
                    }
                    paramView.layout(m, n, i2, i3);
                    HtmlModeActivity.getHomeButton(this.parent.outer.activity).layout(k, n, i1, i3);
                    // Last Y advances only after an actual move, so steps below the threshold
                    // accumulate.
                    HtmlModeActivity.setLastY(this.parent.outer.activity, (int) paramMotionEvent.getRawY());
                    HtmlModeActivity.setMoved(this.parent.outer.activity, true);
                }
                break;
            default:
                break;
        }
        // Returns false, so the view's own handling still sees every event.
        return false;
    }
}
