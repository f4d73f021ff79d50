/*
 * Single-method callback; ContentLoadedTask calls onComplete after each page it shows.
 */
package unnamed;

/** Told when loading is over: the data is in, or the user stopped the refresh. */
public interface DetailCallback {
   void onComplete();
}
