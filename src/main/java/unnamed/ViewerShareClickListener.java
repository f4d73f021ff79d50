/*
 * Share row of the image viewer's action list: reaches the viewer through the adapter's activity
 * field and hands its current source to a new PictureShareTask.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3044419.ImageViewerActivity;

final class ViewerShareClickListener
        implements View.OnClickListener {
    private ViewerActionAdapter adapter;

    ViewerShareClickListener(ViewerActionAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        // Each click starts a new PictureShareTask, sharing the viewer's current source.
        new PictureShareTask(adapter.activity, ImageViewerActivity.getSource(adapter.activity)).execute();
    }
}
