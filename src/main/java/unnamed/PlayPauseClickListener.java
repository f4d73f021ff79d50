package unnamed;

import android.view.View;

import cn.ralrotra.client3044419.MediaPlayerActivity;

/**
 * Toggles playback from the player's own isPlaying state, so the button cannot drift out of step
 * with the player.
 */
public final class PlayPauseClickListener implements View.OnClickListener {
    private MediaPlayerActivity activity;

    public PlayPauseClickListener(MediaPlayerActivity paramMediaPlayerActivity) {
        this.activity = paramMediaPlayerActivity;
    }

    @Override
    public final void onClick(View paramView) {
        // The button image is switched before the player call, to the icon for the state being
        // entered.
        if (MediaPlayerActivity.getPlayer(this.activity).isPlaying()) {
            MediaPlayerActivity.getPlayButton(this.activity).setImageResource(2130837974);
            MediaPlayerActivity.getPlayer(this.activity).pause();
        } else {
            MediaPlayerActivity.getPlayButton(this.activity).setImageResource(2130837973);
            MediaPlayerActivity.getPlayer(this.activity).start();
        }
    }
}
