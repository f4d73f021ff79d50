/*
 * Click handler that toggles playback on the media player screen by asking the player whether it
 * is playing and switching to the other state.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3044419.MediaPlayerActivity;
import cn.ralrotra.client3044419.R;

public final class PlayPauseClickListener implements View.OnClickListener {
    private MediaPlayerActivity activity;

    public PlayPauseClickListener(MediaPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The button always shows what the next press will do: the play icon while paused, the
        // pause icon while playing.
        if (MediaPlayerActivity.getPlayer(this.activity).isPlaying()) {
            MediaPlayerActivity.getPlayButton(this.activity).setImageResource(R.drawable.media_play);
            MediaPlayerActivity.getPlayer(this.activity).pause();
        } else {
            MediaPlayerActivity.getPlayButton(this.activity).setImageResource(R.drawable.media_pause);
            MediaPlayerActivity.getPlayer(this.activity).start();
        }
    }
}
