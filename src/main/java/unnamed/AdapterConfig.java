/*
 * Wraps another scroll listener, records the latest scroll state so an adapter can ask for it
 * through getScrollState, and forwards both callbacks.
 */
package unnamed;

import android.widget.AbsListView;

/** A list's scroll listener that keeps its scroll state for the list's adapter, and hands each event on. */
public class AdapterConfig implements AbsListView.OnScrollListener {
   private final AbsListView.OnScrollListener next;
   /**
    * Starts at 0, which is SCROLL_STATE_IDLE, until the first state change.
    */
   private int scrollState;

   public AdapterConfig(AbsListView.OnScrollListener next) {
      this.next = next;
   }

   public int getScrollState() {
      return scrollState;
   }

   @Override
   public void onScrollStateChanged(AbsListView view, int state) {
      scrollState = state;
      // The wrapped listener may be null; the state is still recorded.
      if (next != null) {
         next.onScrollStateChanged(view, state);
      }
   }

   @Override
   public void onScroll(AbsListView view, int first, int visible, int total) {
      if (next != null) {
         next.onScroll(view, first, visible, total);
      }
   }
}
