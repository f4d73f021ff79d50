/*
 * Lets one listener watch every touch that reaches this layout before the children or the layout's
 * own handling see it.
 */
package cn.ralrotra.client3044419.component;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

/** The content area of a screen; a listener set on it sees every touch before its children do. */
public class LayoutRelative extends RelativeLayout {
   private View.OnTouchListener dispatchListener;

   public LayoutRelative(Context context) {
      super(context);
   }

   public void setOndispatchTouchEvent(View.OnTouchListener listener) {
      dispatchListener = listener;
   }

   @Override
   public boolean dispatchTouchEvent(MotionEvent event) {
      if (dispatchListener != null) {
         // The listener's return value is ignored, so it cannot consume the event; normal dispatch
         // always follows.
         dispatchListener.onTouch(this, event);
      }
      return super.dispatchTouchEvent(event);
   }
}
