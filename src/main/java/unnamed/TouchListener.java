/*
 * Callback interface; since it returns nothing, implementers only observe events and cannot
 * consume them.
 */
package unnamed;

import android.view.MotionEvent;

/** Sees each touch that reaches a TouchLayout, before its children do. */
public interface TouchListener {
   void onTouch(MotionEvent event);
}
