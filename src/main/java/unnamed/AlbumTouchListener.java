/*
 * Records in AlbumActivity where a touch went down and, on release, closes the album for a
 * downward swipe.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3044419.AlbumActivity;

/** The album's touches: a swipe down (mostly vertical, longer than 100 pixels) closes it; sideways swipes are the gallery's. */
public final class AlbumTouchListener implements View.OnTouchListener {
   private final AlbumActivity activity;

   public AlbumTouchListener(AlbumActivity activity) {
      this.activity = activity;
   }

   @Override
   public boolean onTouch(View view, MotionEvent event) {
      if (event.getAction() == MotionEvent.ACTION_DOWN) {
         AlbumActivity.setPosX(activity, event.getRawX());
         AlbumActivity.setPosY(activity, event.getRawY());
      } else if (event.getAction() == MotionEvent.ACTION_UP) {
         // dx is unsigned but dy is signed, so only downward swipes count. Example: down 150 and
         // sideways 60 gives 150 > 100 and 150 > 120, which closes; sideways 80 would need dy over
         // 160.
         float dx = Math.abs(event.getRawX() - AlbumActivity.getPosX(activity));
         float dy = event.getRawY() - AlbumActivity.getPosY(activity);
         if (dy > 100 && dy > 2 * dx) {
            activity.finish();
         }
      }
      // Returning false leaves the event to the gallery, so it still scrolls.
      return false;
   }
}
