/*
 * Measures a list at its full height so that it can sit inside a page that scrolls as a whole,
 * without a scroll of its own.
 */
package cn.ralrotra.client3044419.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/** A list as tall as all its rows, for a page that scrolls as a whole. */
public class FullListView extends ListView {
   public FullListView(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   @Override
   protected void onMeasure(int widthSpec, int heightSpec) {
      // AT_MOST with the largest size a MeasureSpec can hold (its top two bits carry the mode)
      // lets the list measure every row; the parent's height spec is ignored.
      super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
   }
}
