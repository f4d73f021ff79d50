/*
 * Runs off the UI thread. It makes sure the shared init latch is released, either by starting an
 * IconLoadTask for the ad icon or by counting it down directly. It then waits on the latch and
 * hands page setup to the UI thread through uiHandler. If the ad is shown, it also schedules the
 * activity's load runnable.
 */
package unnamed;

import android.widget.ImageView;

import java.util.concurrent.TimeUnit;

import cn.ralrotra.client3044419.HtmlModeActivity;

/**
 * Prepares the browser mode off the screen's thread: loads its ad icon, waits for it (a few seconds
 * at most), then sets the page up on the screen and lets the ad fade out after its time.
 */
public final class HtmlLoadTask implements Runnable {
   final HtmlModeActivity activity;

   public HtmlLoadTask(HtmlModeActivity activity) {
      this.activity = activity;
   }

   @Override
   public void run() {
      AdInfo ad = activity.advInfo;
      if (ad != null && ad.iconUrl.length() > 0) {
         new IconLoadTask(activity, activity, (ImageView) HtmlModeActivity.getAdView(activity), ad.actions).execute(ad.iconUrl);
      } else {
         // With no icon to load, the latch is counted down here, so the wait below does not depend
         // on an icon task.
         HtmlModeActivity.getInitLatch().countDown();
      }
      try {
         // The result of await is ignored, so after five seconds setup goes ahead even if the
         // latch never opened. An interrupt returns with no setup at all.
         HtmlModeActivity.getInitLatch().await(5, TimeUnit.SECONDS);
      } catch (InterruptedException e) {
         return;
      }
      activity.uiHandler.post(new HtmlModeInitializer(this));
      if (HtmlModeActivity.isAdShown(activity)) {
         // showSeconds is turned into milliseconds as a long, e.g. 4 gives a 4000 ms delay.
         activity.uiHandler.postDelayed(HtmlModeActivity.getLoadRunnable(activity), ad.showSeconds * 1000L);
      }
   }
}
