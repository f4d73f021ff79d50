/*
 * Runs on the scheduler each second and does not touch views itself; it posts a ProgressUpdater to
 * the media activity's handler, which does the view work.
 */
package unnamed;

import cn.ralrotra.client3044419.MediaPlayerActivity;

final class ProgressTimerTask implements Runnable {
    final PreparedListener listener;

    ProgressTimerTask(PreparedListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        MediaPlayerActivity.getHandler(this.listener.activity).post(new ProgressUpdater(this));
    }
}
