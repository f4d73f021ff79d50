/*
 * A dialog button listener that finishes the AlarmAlert activity whichever button was pressed, so
 * closing the alert also closes its screen.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3044419.AlarmAlert;

/** Closes the alert of a pushed message. */
public final class AlarmCancelListener implements DialogInterface.OnClickListener {
   private final AlarmAlert activity;

   public AlarmCancelListener(AlarmAlert activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      activity.finish();
   }
}
