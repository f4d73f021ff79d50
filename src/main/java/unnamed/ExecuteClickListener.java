package unnamed;

import android.view.View;

import cn.ralrotra.client3044419.ImageViewerActivity;

final class ExecuteClickListener
        implements View.OnClickListener {
    private ViewerActionAdapter adapter;

    ExecuteClickListener(ViewerActionAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        // Each click starts a new ImageLoadTask for the viewer's current source.
        new ImageLoadTask(adapter.activity, ImageViewerActivity.getSource(adapter.activity)).execute();
    }
}
