package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3044419.ImageViewDialogActivity;
import cn.ralrotra.client3044419.ImageViewerActivity;

public final class OpenViewerClickListener
        implements View.OnClickListener {
    private ImageViewDialogActivity activity;

    public OpenViewerClickListener(ImageViewDialogActivity paramImageViewDialogActivity) {
        this.activity = paramImageViewDialogActivity;
    }

    @Override
    public final void onClick(View paramView) {
        // Opens the full viewer for the same source ID and finishes this dialog, so Back skips it.
        Intent localIntent = new Intent(this.activity, ImageViewerActivity.class);
        localIntent.putExtra("SourceID", ImageViewDialogActivity.getSourceId(this.activity));
        this.activity.startActivity(localIntent);
        this.activity.finish();
    }
}
