/*
 * Click handler that opens ImageViewDialogActivity from the ActionView's activity, passing the
 * image item's source id as the "SourceID" extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3044419.ImageViewDialogActivity;
import cn.ralrotra.client3044419.view.ActionView;

public final class ImageOpenClickListener implements View.OnClickListener {

	private ActionView actionView;
	private ImageItem source;

	public ImageOpenClickListener(ActionView actionView, ImageItem source) {
		this.actionView = actionView;
		this.source = source;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(ActionView.getActivity(actionView),
				ImageViewDialogActivity.class);
		// No other field of the image item is put on the intent.
		intent.putExtra("SourceID", source.sourceId);
		ActionView.getActivity(actionView).startActivity(intent);
	}

}
