/*
 * A one-method callback that receives the list's scroll position as row counts.
 */
package unnamed;

/** Told of each scroll of a list: its first visible row, the rows shown and all rows. */
public interface ListScrollCallback {
   void onScroll(int firstVisible, int visibleCount, int totalCount);
}
