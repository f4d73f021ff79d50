/*
 * Click handler that closes the image viewer by finishing its activity, whichever view was
 * clicked.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3044419.ImageViewerActivity;

public final class FinishClickListener
        implements View.OnClickListener {
    private ImageViewerActivity activity;

    public FinishClickListener(ImageViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
