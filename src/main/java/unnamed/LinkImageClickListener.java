/*
 * Opens the tapped link card's image: ImageViewDialogActivity starts from the adapter's activity
 * with the link's image string under "SourceID".
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3044419.ImageViewDialogActivity;

final class LinkImageClickListener implements View.OnClickListener {

	private PersonDetailAdapter adapter;
	private FeedLink link;

	LinkImageClickListener(PersonDetailAdapter adapter, FeedLink link) {
		this.adapter = adapter;
		this.link = link;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(adapter.activity, ImageViewDialogActivity.class);
		intent.putExtra("SourceID", link.image);
		adapter.activity.startActivity(intent);
	}

}
