/*
 * Touch listener for the image viewer that reports each touch to the viewer's controller. It also
 * gives the touched view focus on press and release when the view lacks it.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3044419.ImageViewerActivity;

public final class ViewerFocusTouchListener
        implements View.OnTouchListener {
    private ImageViewerActivity activity;

    public ViewerFocusTouchListener(ImageViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        this.activity.controller.onUserTouch();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_UP:
                if (!view.hasFocus()) {
                    view.requestFocus();
                }
                break;
        }
        // Returning false lets the view handle the touch as usual after the controller is told.
        return false;
    }
}
