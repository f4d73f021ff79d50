/*
 * Steps a gallery one item forward or back; each move is posted to the view's queue, so next and
 * previous can be called from any thread.
 */
package cn.ralrotra.client3044419.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/** A gallery that can be stepped from any thread: next() and previous() move one picture on the UI thread. */
public class AutoGallery extends Gallery {
   public AutoGallery(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   public void next() {
      step(1);
   }

   public void previous() {
      step(-1);
   }

   private void step(final int delta) {
      post(new Runnable() {
         public void run() {
            // The position is read when the runnable runs, not when it was posted. A step past
            // either end is dropped, so next on the last item does nothing; the true argument
            // animates the move.
            int position = getSelectedItemPosition() + delta;
            if (position >= 0 && position < getCount()) {
               setSelection(position, true);
            }
         }
      });
   }
}
