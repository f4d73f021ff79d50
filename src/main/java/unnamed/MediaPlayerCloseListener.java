/*
 * Click handler that closes the media player screen by finishing its activity.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3044419.MediaPlayerActivity;

public final class MediaPlayerCloseListener implements View.OnClickListener {

	private MediaPlayerActivity activity;

	public MediaPlayerCloseListener(MediaPlayerActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
