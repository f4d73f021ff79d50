/*
 * Implements the drag through state kept on ContentShowView. DOWN records the raw touch Y and arms
 * dragging, MOVE shifts the button and goback by the distance since the last recorded Y, and UP
 * disarms it. The change flag carries whether any move was applied from MOVE to UP. onTouch always
 * returns false, so the touched view still receives the event for its own handling.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3044419.view.ContentShowView;

/**
 * Drags the menu button up and down, with goback following at the same height. A tap with no drag
 * hides goback and menu and shows the toolbar.
 */
public final class ToolbarDragListener
        implements View.OnTouchListener {

    private RequestParams action;
    private ContentShowView contentView;

    public ToolbarDragListener(ContentShowView contentView, RequestParams action) {
        this.contentView = contentView;
        this.action = action;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                contentView.webviewtool_y = ((int) event
                        .getRawY());
                contentView.canscroll = true;
                contentView.change = false;
                break;

            case MotionEvent.ACTION_MOVE:
                // dy is measured from the last applied position, not from the DOWN point, because
                // the stored Y is reset after every applied move.
                int dy = ((int) event.getRawY())
                        - contentView.webviewtool_y;
                int backLeft = contentView.goback.getLeft();
                int left = view.getLeft();
                int top = view.getTop() + dy;
                int backRight = contentView.goback.getRight();
                int right = view.getRight();
                int bottom = dy + view.getBottom();
                // Both distance tests reduce to an absolute dy above 5, so jitter of 5 px or less
                // neither moves the views nor counts as a drag.
                if ((contentView.canscroll)
                        && ((Math.abs(top - view.getTop()) > 5) || (Math
                        .abs(bottom - view.getBottom()) > 5))) {
                    // Clamping keeps the button within 0 to screenHeight at its own height: with
                    // height 100 and top 10, a dy of -30 gives top -20, which becomes top 0 and
                    // bottom 100.
                    if (top < 0) {
                        top = 0;
                        bottom = top + view.getHeight();
                    }
                    if (bottom > contentView.screenHeight) {
                        bottom = contentView.screenHeight;
                        top = bottom - view.getHeight();
                    }
                    view.layout(left, top, right, bottom);
                    // goback keeps its own left and right edges and takes the button's new top and
                    // bottom.
                    contentView.goback.layout(backLeft, top, backRight, bottom);
                    contentView.webviewtool_y = ((int) event
                            .getRawY());
                    contentView.change = true;
                }
                break;

            case MotionEvent.ACTION_UP:
                // Only a tap with no applied drag swaps the views, and not when action.displayType
                // is 1.
                if ((!contentView.change) && (action.displayType != 1)) {
                    contentView.goback.setVisibility(View.GONE);
                    contentView.menu.setVisibility(View.GONE);
                    contentView.toolbar.setVisibility(View.VISIBLE);
                }
                contentView.canscroll = false;
                break;
        }
        return false;
    }

}
