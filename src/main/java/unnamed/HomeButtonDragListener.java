/*
 * Makes the browser mode's floating home button draggable and gives it a tap action. The gesture
 * state is kept on the HtmlModeActivity through static accessors: last raw Y, a touching flag and
 * a moved flag. ACTION_DOWN resets them, ACTION_MOVE drags the button and the share button
 * together, and ACTION_UP without movement goes back in the web view or asks whether to exit. The
 * onTouch result is true only after going back.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3044419.HtmlModeActivity;
import cn.ralrotra.client3044419.R;

/**
 * Touch handler for the floating view. A tap goes back in web history, and a vertical drag moves
 * this view together with the hide view.
 */
final class HomeButtonDragListener implements View.OnTouchListener {
    /**
     * Every view and activity state is reached through initializer.loadTask.activity, so the load
     * task's activity must be set before touches arrive.
     */
    final HtmlModeInitializer initializer;

    HomeButtonDragListener(HtmlModeInitializer initializer) {
        this.initializer = initializer;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        boolean handled = false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // ACTION_DOWN remembers the raw screen Y and starts a fresh gesture with no
                // movement yet.
                HtmlModeActivity.setLastY(this.initializer.loadTask.activity, (int) event.getRawY());
                // touching gates the drag; MOVE events only move the button while it is true.
                HtmlModeActivity.setTouching(this.initializer.loadTask.activity, true);
                HtmlModeActivity.setMoved(this.initializer.loadTask.activity, false);
                break;
            case MotionEvent.ACTION_UP:
                // A tap without dragging navigates back, or asks to exit when there is no history
                if (!HtmlModeActivity.hasMoved(this.initializer.loadTask.activity)) {
                    if (this.initializer.loadTask.activity.webView.canGoBack()) {
                        this.initializer.loadTask.activity.webView.goBack();
                        // The touch is consumed only here, after going back in history; every
                        // other path returns false.
                        handled = true;
                        break;
                    }
                    // With no history left, a dialog asks whether to exit. ExitDialogListener
                    // handles yes and DialogDismissListener handles cancel, and both get this
                    // listener.
                    new AlertDialog.Builder(this.initializer.loadTask.activity).setIcon(R.drawable.dialog_icon).setTitle(R.string.dialog_title).setMessage(R.string.exit_confirm).setPositiveButton(R.string.ok, new ExitDialogListener(this)).setNegativeButton(R.string.cancel, new DialogDismissListener(this)).show();
                    break;
                }
                // touching is cleared here only after a drag; the tap paths above leave by break
                // before this line.
                HtmlModeActivity.setTouching(this.initializer.loadTask.activity, false);
                break;
            case MotionEvent.ACTION_MOVE:
                // Drag this view and its companion vertically, kept within the screen
                int dy = (int) event.getRawY() - HtmlModeActivity.getLastY(this.initializer.loadTask.activity);
                int left = view.getLeft();
                // The share button's left and right are read before anything moves, so it keeps
                // its horizontal place while taking the new vertical span.
                int shareLeft = HtmlModeActivity.getShareButton(this.initializer.loadTask.activity).getLeft();
                int top = view.getTop() + dy;
                int right = view.getRight();
                int shareRight = HtmlModeActivity.getShareButton(this.initializer.loadTask.activity).getRight();
                int bottom = dy + view.getBottom();
                // Both tests reduce to |dy| > 5, so jitter up to 5 px is ignored. Clamping: top
                // 100, height 50, dy -120 gives top 0, bottom 50.
                if ((HtmlModeActivity.isTouching(this.initializer.loadTask.activity)) && ((Math.abs(top - view.getTop()) > 5) || (Math.abs(bottom - view.getBottom()) > 5))) {
                    if (top < 0) {
                        bottom = 0 + view.getHeight();
                        top = 0;
                    }
                    if (bottom > HtmlModeActivity.getScreenHeight(this.initializer.loadTask.activity)) {
                        bottom = HtmlModeActivity.getScreenHeight(this.initializer.loadTask.activity);
                        // Example: screen height 1000, height 50 and a computed bottom of 1030
                        // give bottom 1000 and top 950.
                        top = bottom - view.getHeight();
                    }
                    view.layout(left, top, right, bottom);
                    // The hide view takes the same vertical span but keeps its own left and right.
                    HtmlModeActivity.getShareButton(this.initializer.loadTask.activity).layout(shareLeft, top, shareRight, bottom);
                    // Last Y advances only after a real move, so small steps add up until they
                    // pass the threshold.
                    HtmlModeActivity.setLastY(this.initializer.loadTask.activity, (int) event.getRawY());
                    HtmlModeActivity.setMoved(this.initializer.loadTask.activity, true);
                }
                break;
            default:
                break;
        }
        return handled;
    }
}
