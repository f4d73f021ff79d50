/*
 * Seeks the activity's player when the user drags the seek bar. Changes made by code are ignored,
 * and the touch start and stop callbacks do nothing.
 */
package unnamed;

import android.widget.SeekBar;

import cn.ralrotra.client3044419.MediaPlayerActivity;

public final class MediaSeekBarListener implements SeekBar.OnSeekBarChangeListener {

	private MediaPlayerActivity activity;

	public MediaSeekBarListener(MediaPlayerActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		if (fromUser) {
			// Multiplying by 1.0 keeps the division fractional. Progress 50 of max 100 with a
			// 200000 ms duration seeks to 100000.
			double percent = progress * 1.0 / seekBar.getMax();
			int position = (int) (percent * MediaPlayerActivity
					.getPlayer(activity).getDuration());
			MediaPlayerActivity.getPlayer(activity).seekTo(position);

			seekBar.setProgress(progress);
		}
	}

	@Override
	public final void onStartTrackingTouch(SeekBar seekBar) {

	}

	@Override
	public final void onStopTrackingTouch(SeekBar seekBar) {

	}
}
