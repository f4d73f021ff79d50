package unnamed;

import cn.ralrotra.client3044419.MediaPlayerActivity;

final class ProgressUpdater
        implements Runnable {
    private ProgressTimerTask task;

    ProgressUpdater(ProgressTimerTask paramProgressTimerTask) {
        this.task = paramProgressTimerTask;
    }

    @Override
    public final void run() {
        // Skipped while paused, so the label and the bar keep their last values.
        if (MediaPlayerActivity.getPlayer(this.task.outer.activity).isPlaying()) {
            float f = MediaPlayerActivity.getPlayer(this.task.outer.activity).getCurrentPosition();
            int i = MediaPlayerActivity.getPlayer(this.task.outer.activity).getDuration();
            MediaPlayerActivity.getTimeView(this.task.outer.activity).setText(MediaPlayerActivity.formatTime((int) f) + " / " + MediaPlayerActivity.formatTime(i));
            // f is a float, so the fraction survives: 30000 of 120000 ms with a max of 1000 gives
            // 250.
            MediaPlayerActivity.getSeekBar(this.task.outer.activity).setProgress((int) (MediaPlayerActivity.getSeekBar(this.task.outer.activity).getMax() * (f / i)));
        }
    }
}
