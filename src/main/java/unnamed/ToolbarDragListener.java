package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3044419.view.ContentShowView;

/**
 * Drags the toolbar view up and down, with goback following at the same height. A tap with no drag
 * hides goback and menu and shows the toolbar.
 */
public final class ToolbarDragListener
        implements View.OnTouchListener {

    private RequestParams owner;
    private ContentShowView contentView;

    public ToolbarDragListener(ContentShowView contentShowView, RequestParams contentShowTextView) {
        this.contentView = contentShowView;
        this.owner = contentShowTextView;
    }

    @Override
    public final boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
        switch (paramMotionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The raw Y is the baseline for the next MOVE, so each move applies only the
                // distance since the last applied step.
                contentView.webviewtool_y = ((int) paramMotionEvent
                        .getRawY());
                contentView.canscroll = true;
                contentView.change = false;
                break;

            case MotionEvent.ACTION_MOVE:
                int j = ((int) paramMotionEvent.getRawY())
                        - contentView.webviewtool_y;
                int k = contentView.goback.getLeft();
                int m = paramView.getLeft();
                int n = paramView.getTop() + j;
                int i1 = contentView.goback.getRight();
                int i2 = paramView.getRight();
                int i3 = j + paramView.getBottom();
                // Steps of 5 px or less are ignored, so a slightly shaky tap still counts as a tap
                // on UP.
                if ((contentView.canscroll)
                        && ((Math.abs(n - paramView.getTop()) > 5) || (Math
                        .abs(i3 - paramView.getBottom()) > 5))) {
                    // Both clamps keep the view's height and keep it within 0..screenHeight.
                    if (n < 0) {
                        n = 0;
                        i3 = n + paramView.getHeight();
                    }
                    if (i3 > contentView.screenHeight) {
                        i3 = contentView.screenHeight;
                        n = i3 - paramView.getHeight();
                    }
                    paramView.layout(m, n, i2, i3);
                    contentView.goback.layout(k, n, i1, i3);
                    // The baseline moves only when a step was applied, so small steps add up until
                    // they pass the threshold.
                    contentView.webviewtool_y = ((int) paramMotionEvent
                            .getRawY());
                    contentView.change = true;
                }
                break;

            case MotionEvent.ACTION_UP:
                // Only a tap with no applied drag swaps the views, and not when owner.displayType
                // is 1.
                if ((!contentView.change) && (owner.displayType != 1)) {
                    contentView.goback.setVisibility(View.GONE);
                    contentView.menu.setVisibility(View.GONE);
                    contentView.toolbar.setVisibility(View.VISIBLE);
                }
                contentView.canscroll = false;
                break;
        }
        // Returning false lets the view's other handlers still get the event.
        return false;
    }

}
