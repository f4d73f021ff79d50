package unnamed;

import android.view.View;

import cn.ralrotra.client3044419.ImageViewerActivity;

/**
 * Leaves retrying entirely to the viewer's controller; this listener holds no state.
 */
public final class ViewerRetryClickListener
        implements View.OnClickListener {
    private ImageViewerActivity activity;

    public ViewerRetryClickListener(ImageViewerActivity paramImageViewerActivity) {
        this.activity = paramImageViewerActivity;
    }

    @Override
    public final void onClick(View paramView) {
        this.activity.controller.retry();
    }
}
