/*
 * Gives a feed row press feedback: light gray while the finger is down or moving, the page
 * background on any other action.
 */
package unnamed;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3044419.R;

/** Marks a feed row while it is pressed; the touch goes on to its click listener. */
final class FeedItemTouchListener implements View.OnTouchListener {
   FeedItemTouchListener(PersonDetailAdapter adapter) {
   }

   public boolean onTouch(View view, MotionEvent event) {
      // Any action other than DOWN or MOVE, including UP and CANCEL, counts as released and
      // restores the page background.
      boolean pressed = event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE;
      view.setBackgroundColor(pressed ? Color.LTGRAY : view.getResources().getColor(R.color.page_background));
      // Returning false lets the row still receive its click, so FeedItemClickListener runs after
      // the touch.
      return false;
   }
}
