/*
 * Opens the tapped feed item's image: ImageViewDialogActivity starts from the adapter's activity
 * with the item's image string under "SourceID".
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3044419.ImageViewDialogActivity;

final class SourceImageClickListener implements View.OnClickListener {

	private PersonDetailAdapter adapter;
	private FeedItem info;

	SourceImageClickListener(PersonDetailAdapter adapter, FeedItem info) {
		this.adapter = adapter;
		this.info = info;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(adapter.activity, ImageViewDialogActivity.class);
		intent.putExtra("SourceID", info.image);
		adapter.activity.startActivity(intent);
	}

}
