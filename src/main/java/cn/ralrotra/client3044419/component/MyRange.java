/*
 * A number picker given its range and starting value when it is built.
 */
package cn.ralrotra.client3044419.component;

import android.content.Context;
import android.widget.NumberPicker;

/** Picks a whole number between a least and a greatest value. */
public class MyRange extends NumberPicker {
   public MyRange(Context context, int min, int max, int value) {
      super(context);
      setMinValue(min);
      // A max below min is raised to min; for example min 5 and max 3 give the range 5 to 5.
      setMaxValue(Math.max(min, max));
      setValue(value);
   }
}
