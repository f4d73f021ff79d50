package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3044419.ImageViewerActivity;

public final class ViewerFocusTouchListener
        implements View.OnTouchListener {
    private ImageViewerActivity activity;

    public ViewerFocusTouchListener(ImageViewerActivity paramImageViewerActivity) {
        this.activity = paramImageViewerActivity;
    }

    @Override
    public final boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
        // The controller hears every touch. Only down and up also pull focus to the view, and the
        // event is never consumed.
        this.activity.controller.onUserTouch();
        switch (paramMotionEvent.getAction()) {
            case 0:
            case 1:
                if (!paramView.hasFocus()) {
                    paramView.requestFocus();
                }
                break;
        }
        return false;
    }
}
