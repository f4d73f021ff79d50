/*
 * Forwards the list's scroll positions to a ListScrollCallback. allLoaded is a public flag that
 * nothing in this class sets or reads.
 */
package cn.ralrotra.client3044419.component;

import android.content.Context;
import android.widget.AbsListView;
import android.widget.ListView;

import unnamed.ListScrollCallback;

/** A list loaded page by page: allLoaded tells that its last page is in; scrolls go to a ListScrollCallback. */
public class PageListView extends ListView {
   public boolean allLoaded;

   public PageListView(Context context) {
      super(context);
   }

   public void setScrollCallback(final ListScrollCallback callback) {
      setOnScrollListener(new OnScrollListener() {
         // Changes of scroll state are ignored; only positions are passed on.
         public void onScrollStateChanged(AbsListView view, int state) {
         }

         public void onScroll(AbsListView view, int first, int visible, int total) {
            // Passes the first visible row, the number of visible rows and the total number of
            // rows.
            callback.onScroll(first, visible, total);
         }
      });
   }
}
