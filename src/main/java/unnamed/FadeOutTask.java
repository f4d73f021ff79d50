/*
 * Hides the HTML mode activity's ad view. It starts a one second fade on the view from fully
 * opaque to fully transparent, then sets the view to GONE straight after starting that fade.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.ralrotra.client3044419.HtmlModeActivity;

public final class FadeOutTask
        implements Runnable {
    private HtmlModeActivity activity;

    public FadeOutTask(HtmlModeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        AlphaAnimation fadeOut = new AlphaAnimation(1.0F, 0.0F);
        fadeOut.setDuration(1000L);
        HtmlModeActivity.getAdView(this.activity).startAnimation(fadeOut);
        HtmlModeActivity.getAdView(this.activity).setVisibility(View.GONE);
    }
}
