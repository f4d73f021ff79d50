/*
 * Click handler that asks the image viewer's controller to retry and leaves the retry work to the
 * controller.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3044419.ImageViewerActivity;

public final class ViewerRetryClickListener
        implements View.OnClickListener {
    private ImageViewerActivity activity;

    public ViewerRetryClickListener(ImageViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.controller.retry();
    }
}
