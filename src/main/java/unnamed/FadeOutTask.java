package unnamed;

import android.view.animation.AlphaAnimation;

import cn.ralrotra.client3044419.HtmlModeActivity;

/**
 * Fades the ad view from opaque to transparent over one second and marks it GONE.
 */
public final class FadeOutTask
        implements Runnable {
    private HtmlModeActivity activity;

    public FadeOutTask(HtmlModeActivity paramHtmlModeActivity) {
        this.activity = paramHtmlModeActivity;
    }

    @Override
    public final void run() {
        AlphaAnimation localAlphaAnimation = new AlphaAnimation(1.0F, 0.0F);
        localAlphaAnimation.setDuration(1000L);
        HtmlModeActivity.getAdView(this.activity).startAnimation(localAlphaAnimation);
        HtmlModeActivity.getAdView(this.activity).setVisibility(8);
    }
}
