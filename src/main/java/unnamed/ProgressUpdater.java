/*
 * Updates the media screen's time text and seek bar from the player's position and duration each
 * time ProgressTimerTask posts it.
 */
package unnamed;

import cn.ralrotra.client3044419.MediaPlayerActivity;

final class ProgressUpdater
        implements Runnable {
    private ProgressTimerTask task;

    ProgressUpdater(ProgressTimerTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        // While the player is paused or stopped nothing is updated, so the display keeps its last
        // values.
        if (MediaPlayerActivity.getPlayer(this.task.listener.activity).isPlaying()) {
            float position = MediaPlayerActivity.getPlayer(this.task.listener.activity).getCurrentPosition();
            // Position and duration are in milliseconds, as the media player reports them.
            int duration = MediaPlayerActivity.getPlayer(this.task.listener.activity).getDuration();
            MediaPlayerActivity.getTimeView(this.task.listener.activity).setText(MediaPlayerActivity.formatTime((int) position) + " / " + MediaPlayerActivity.formatTime(duration));
            // position is a float, so the fraction survives: 30000 of 120000 ms with a max of 1000 gives
            // 250.
            MediaPlayerActivity.getSeekBar(this.task.listener.activity).setProgress((int) (MediaPlayerActivity.getSeekBar(this.task.listener.activity).getMax() * (position / duration)));
        }
    }
}
