/*
 * A ListView built from XML attributes, with one public flag, atEnd, that this class never sets or
 * reads.
 */
package cn.ralrotra.client3044419.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/** A list loaded page by page; atEnd is set once its last page is in. */
public class PagedListView extends ListView {
   public boolean atEnd;

   public PagedListView(Context context, AttributeSet attrs) {
      super(context, attrs);
   }
}
