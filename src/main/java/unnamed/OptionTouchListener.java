/*
 * Gives an options row a pressed background while a finger is down and clears it on release or
 * cancel. It never consumes the event, so the row's click listener still runs.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3044419.R;

/** Highlights an options row while it is pressed; the click itself goes on to the row's listener. */
final class OptionTouchListener implements View.OnTouchListener {
   OptionTouchListener(OptionListAdapter adapter, int position) {
   }

   @Override
   public boolean onTouch(View row, MotionEvent event) {
      // ACTION_MOVE matches neither branch, so the highlight stays while the finger slides.
      if (event.getAction() == MotionEvent.ACTION_DOWN) {
         row.setBackgroundResource(R.drawable.option_row_pressed);
      } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
         // Resource id 0 removes the background entirely.
         row.setBackgroundResource(0);
      }
      // Returning false leaves the event unhandled, which is why the normal click still fires.
      return false;
   }
}
