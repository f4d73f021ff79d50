/*
 * One method, with no arguments, for the menu's back row.
 */
package unnamed;

/** What the slide menu's back row does on the screen that shows the menu. */
public interface MenuBackCallback {
   void onBack();
}
