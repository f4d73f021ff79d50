/*
 * Touch listener that tells the image viewer's controller about every touch but never consumes it,
 * so the view's own handling still runs.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3044419.ImageViewerActivity;

public final class ViewerTouchListener
        implements View.OnTouchListener {
    private ImageViewerActivity activity;

    public ViewerTouchListener(ImageViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        this.activity.controller.onUserTouch();
        return false;
    }
}
