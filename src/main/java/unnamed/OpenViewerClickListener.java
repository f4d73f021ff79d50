/*
 * Click handler that moves from the image dialog to the full image viewer. It starts the viewer
 * with the dialog's source id under the SourceID extra, then finishes the dialog activity so it
 * does not stay on the back stack.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3044419.ImageViewDialogActivity;
import cn.ralrotra.client3044419.ImageViewerActivity;

public final class OpenViewerClickListener
        implements View.OnClickListener {
    private ImageViewDialogActivity activity;

    public OpenViewerClickListener(ImageViewDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.activity, ImageViewerActivity.class);
        intent.putExtra("SourceID", ImageViewDialogActivity.getSourceId(this.activity));
        this.activity.startActivity(intent);
        this.activity.finish();
    }
}
