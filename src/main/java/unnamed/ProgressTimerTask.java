package unnamed;

import cn.ralrotra.client3044419.MediaPlayerActivity;

final class ProgressTimerTask implements Runnable {
    final PreparedListener outer;

    ProgressTimerTask(PreparedListener paramPreparedListener) {
        this.outer = paramPreparedListener;
    }

    @Override
    public final void run() {
        // This runs on the scheduler thread, so the view update is posted to the activity's
        // handler.
        MediaPlayerActivity.getHandler(this.outer.activity).post(new ProgressUpdater(this));
    }
}
