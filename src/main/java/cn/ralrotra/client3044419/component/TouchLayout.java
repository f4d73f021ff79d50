/*
 * Wraps a frame layout so that one listener sees every touch event before normal dispatch, and a
 * flag can cut the children off from touches.
 */
package cn.ralrotra.client3044419.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import unnamed.TouchListener;

/** A layout whose listener sees each touch first; while it is not touchable its children get none. */
public class TouchLayout extends FrameLayout {
   private TouchListener listener;
   private boolean touchable = true;

   public TouchLayout(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   public void setTouchListener(TouchListener listener) {
      this.listener = listener;
   }

   public void setTouchable(boolean touchable) {
      this.touchable = touchable;
   }

   @Override
   public boolean dispatchTouchEvent(MotionEvent event) {
      if (listener != null) {
         listener.onTouch(event);
      }
      // While untouchable, returning true marks the event as handled, so it never reaches the
      // children and is not reported back to the parent as unhandled.
      return touchable ? super.dispatchTouchEvent(event) : true;
   }
}
