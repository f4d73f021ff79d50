package unnamed;

import android.view.View;

import cn.ralrotra.client3044419.ImageViewerActivity;

/**
 * Closes the image viewer, returning to the activity beneath it.
 */
public final class FinishClickListener
        implements View.OnClickListener {
    private ImageViewerActivity activity;

    public FinishClickListener(ImageViewerActivity paramImageViewerActivity) {
        this.activity = paramImageViewerActivity;
    }

    @Override
    public final void onClick(View paramView) {
        this.activity.finish();
    }
}
