/*
 * Drag and tap handling for the floating share button of the HTML mode activity. All gesture state
 * (last raw Y, the moved and touching flags, screen height) lives on the activity behind static
 * accessors. A gesture must therefore begin with ACTION_DOWN before MOVE and UP read fresh values.
 * MOVE shifts this view and the home button to the same vertical span; UP without a move opens the
 * toolbar and hides both floating buttons.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3044419.HtmlModeActivity;

/**
 * Touch handler for the drag handle. A tap collapses the floating buttons, and a vertical drag
 * moves this view along with the back view.
 */
final class ShareButtonDragListener implements View.OnTouchListener {
    private HtmlModeInitializer initializer;

    ShareButtonDragListener(HtmlModeInitializer initializer) {
        this.initializer = initializer;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // ACTION_DOWN records the raw Y and resets the moved and touching flags.
                HtmlModeActivity.setLastY(this.initializer.loadTask.activity, (int) event.getRawY());
                HtmlModeActivity.setMoved(this.initializer.loadTask.activity, false);
                HtmlModeActivity.setTouching(this.initializer.loadTask.activity, true);
                break;
            case MotionEvent.ACTION_UP:
                // A tap without dragging collapses the floating buttons
                if (!HtmlModeActivity.hasMoved(this.initializer.loadTask.activity))
                    if (HtmlModeActivity.getToolbar(this.initializer.loadTask.activity).getVisibility() != View.VISIBLE) {
                        HtmlModeActivity.getToolbar(this.initializer.loadTask.activity).setVisibility(View.VISIBLE);
                        HtmlModeActivity.getHomeButton(this.initializer.loadTask.activity).setVisibility(View.GONE);
                        HtmlModeActivity.getShareButton(this.initializer.loadTask.activity).setVisibility(View.GONE);
                    }
                // Touching is cleared on every UP, so a MOVE arriving without a new DOWN is
                // ignored.
                HtmlModeActivity.setTouching(this.initializer.loadTask.activity, false);
                break;
            case MotionEvent.ACTION_MOVE:
                // Raw Y is measured on the screen, so dy stays right while the view moves under
                // the finger; for example, a last Y of 400 and a current 412 give dy 12.
                int dy = (int) event.getRawY() - HtmlModeActivity.getLastY(this.initializer.loadTask.activity);
                // The home button keeps its own left and right edges; only its top and bottom
                // follow this view.
                int homeLeft = HtmlModeActivity.getHomeButton(this.initializer.loadTask.activity).getLeft();
                int left = view.getLeft();
                int top = view.getTop() + dy;
                int homeRight = HtmlModeActivity.getHomeButton(this.initializer.loadTask.activity).getRight();
                int right = view.getRight();
                int bottom = dy + view.getBottom();
                // Moves only when the step exceeds 5 px. The span is clamped between 0 and
                // the screen height while keeping the view's height.
                if ((HtmlModeActivity.isTouching(this.initializer.loadTask.activity)) && ((Math.abs(top - view.getTop()) > 5) || (Math.abs(bottom - view.getBottom()) > 5))) {
                    // For example, a view 80 high dragged to top -10 is pinned to top 0, bottom
                    // 80.
                    if (top < 0) {
                        bottom = 0 + view.getHeight();
                        top = 0;
                    }
                    // For example, with screen height 1000 and view height 80, bottom 1030 becomes
                    // top 920, bottom 1000. This check runs second, so a view taller than the
                    // screen ends with its bottom edge on the screen's bottom.
                    if (bottom > HtmlModeActivity.getScreenHeight(this.initializer.loadTask.activity)) {
                        bottom = HtmlModeActivity.getScreenHeight(this.initializer.loadTask.activity);
                        top = bottom - view.getHeight();
                    }
                    view.layout(left, top, right, bottom);
                    HtmlModeActivity.getHomeButton(this.initializer.loadTask.activity).layout(homeLeft, top, homeRight, bottom);
                    // Last Y advances only after an actual move, so steps below the threshold
                    // accumulate.
                    HtmlModeActivity.setLastY(this.initializer.loadTask.activity, (int) event.getRawY());
                    HtmlModeActivity.setMoved(this.initializer.loadTask.activity, true);
                }
                break;
            default:
                break;
        }
        // Returns false, so the view's own handling still sees every event.
        return false;
    }
}
