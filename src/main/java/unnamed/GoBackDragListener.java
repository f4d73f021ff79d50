/*
 * Lets the user drag a tool view up and down on a ContentShowView, with its menu moving alongside.
 * The handler keeps its gesture state in the view's fields: webviewtool_y is the last Y applied,
 * canscroll is true between down and up, and change records whether a drag happened. A tap with no
 * drag goes back in the view's history, or finishes the activity when there is nothing to go back
 * to.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3044419.view.ContentShowView;

/**
 * Lets the touched view be dragged vertically, with the menu moving alongside it. A tap without
 * dragging acts as back.
 */
public final class GoBackDragListener implements View.OnTouchListener
{
    
    private ContentShowView view;
    
    
    
    public GoBackDragListener(ContentShowView view) {
    
        this.view = view;
    }

    
    @Override
    public final boolean onTouch(View v, MotionEvent event)
    {
        
        switch (event.getAction())
        {
            case MotionEvent.ACTION_DOWN :
                // Raw screen Y is used so the reference point stays valid while the view itself
                // moves.
                view.webviewtool_y = (int)event.getRawY();
                // canscroll becomes true only on ACTION_DOWN, so MOVE events that arrive without a
                // preceding down never move the view.
                view.canscroll = true;
                // change starts false for each gesture and is set only by a real move, which
                // decides at ACTION_UP whether this was a tap.
                view.change = false;
                break;
            case MotionEvent.ACTION_UP :
                // A tap without dragging acts as the back button
                if (!view.change) 
                {
                    // Going back requires at least two history entries; with one or none the
                    // activity finishes instead.
                    if (view.historyback.size() > 1) view.back();
                    else view.context.finish();
                }
                // canscroll is cleared on every UP, tap or drag, so the next gesture must begin
                // with a fresh ACTION_DOWN.
                view.canscroll = false;
                break;
            case MotionEvent.ACTION_MOVE :
                int ey = (int)event.getRawY();
                // dy is measured from the last applied position, which is reset after each move,
                // so moves are incremental.
                int dy = ey - view.webviewtool_y;
                int l = v.getLeft();
                int ml = view.menu.getLeft();
                int t = v.getTop() + dy;
                int r = v.getRight();
                int mr = view.menu.getRight();
                int b = v.getBottom() + dy;
                // Moves of 5 px or less are ignored, so small jitter still counts as a tap. For
                // example, dy 5 is ignored and dy 6 moves the view.
                if (view.canscroll && ( Math.abs(t - v .getTop()) > 5 || Math.abs(b - v.getBottom()) > 5 ) )
                {
                    // Clamps the view between 0 and screenHeight while keeping its height.
                    if (t < 0)
                    {
                        t = 0;
                        b = t + v.getHeight();
                    }
                    if (b > view.screenHeight)
                    {
                        b = view.screenHeight;
                        // Example: screenHeight 800, height 100 and a computed bottom of 850 give
                        // bottom 800 and top 700.
                        t = b - v.getHeight();
                    }
                    v.layout(l, t, r, b);
                    // The menu keeps its own left and right but takes the same top and bottom.
                    view.menu.layout(ml, t, mr, b);
                    view.webviewtool_y = (int)event.getRawY();
                    view.change = true;
                }
                break;
            default:
                // Other actions, such as CANCEL, leave canscroll and change as they were.
                return false;
        }
        // Returning false leaves the event to the view's own handling as well.
        return false;
    }
}
