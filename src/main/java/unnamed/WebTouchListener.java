package unnamed;

import android.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3044419.HtmlModeActivity;

/**
 * Touch handler for the floating view. A tap goes back in web history, and a vertical drag moves
 * this view together with the hide view.
 */
final class WebTouchListener implements View.OnTouchListener {
    final HtmlModeInitializer outer;

    WebTouchListener(HtmlModeInitializer paramHtmlModeInitializer) {
        this.outer = paramHtmlModeInitializer;
    }

    @Override
    public final boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
        boolean handled = false;
        switch (paramMotionEvent.getAction()) {
            case 0:
                // ACTION_DOWN remembers the raw screen Y and starts a fresh gesture with no
                // movement yet.
                HtmlModeActivity.setLastY(this.outer.outer.activity, (int) paramMotionEvent.getRawY());
                HtmlModeActivity.setTouching(this.outer.outer.activity, true);
                HtmlModeActivity.setMoved(this.outer.outer.activity, false);
                break;
            case 1:
                // A tap without dragging navigates back, or asks to exit when there is no history
                if (!HtmlModeActivity.hasMoved(this.outer.outer.activity)) {
                    if (this.outer.outer.activity.webView.canGoBack()) {
                        this.outer.outer.activity.webView.goBack();
                        // The touch is consumed only here, after going back in history; every
                        // other path returns false.
                        handled = true;
                        break;
                    }
                    new AlertDialog.Builder(this.outer.outer.activity).setIcon(2130837672).setTitle(2131165224).setMessage(2131165375).setPositiveButton(2131165221, new ExitDialogListener(this)).setNegativeButton(2131165222, new DialogDismissListener(this)).show();
                    break;
                }
                HtmlModeActivity.setTouching(this.outer.outer.activity, false);
                break;
            case 2:
                // Drag this view and its companion vertically, kept within the screen
                int k = (int) paramMotionEvent.getRawY() - HtmlModeActivity.getLastY(this.outer.outer.activity);
                int m = paramView.getLeft();
                int n = HtmlModeActivity.getShareButton(this.outer.outer.activity).getLeft();
                int i1 = paramView.getTop() + k;
                int i2 = paramView.getRight();
                int i3 = HtmlModeActivity.getShareButton(this.outer.outer.activity).getRight();
                int i4 = k + paramView.getBottom();
                // Both tests reduce to |k| > 5, so jitter up to 5 px is ignored. Clamping: top
                // 100, height 50, k -120 gives top 0, bottom 50.
                if ((HtmlModeActivity.isTouching(this.outer.outer.activity)) && ((Math.abs(i1 - paramView.getTop()) > 5) || (Math.abs(i4 - paramView.getBottom()) > 5))) {
                    if (i1 < 0) {
                        i4 = 0 + paramView.getHeight();
                        i1 = 0;
                    }
                    if (i4 > HtmlModeActivity.getScreenHeight(this.outer.outer.activity)) {
                        i4 = HtmlModeActivity.getScreenHeight(this.outer.outer.activity);
                        i1 = i4 - paramView.getHeight();
                    }
                    paramView.layout(m, i1, i2, i4);
                    // The hide view takes the same vertical span but keeps its own left and right.
                    HtmlModeActivity.getShareButton(this.outer.outer.activity).layout(n, i1, i3, i4);
                    // Last Y advances only after a real move, so small steps add up until they
                    // pass the threshold.
                    HtmlModeActivity.setLastY(this.outer.outer.activity, (int) paramMotionEvent.getRawY());
                    HtmlModeActivity.setMoved(this.outer.outer.activity, true);
                }
                break;
            default:
                break;
        }
        return handled;
    }
}
