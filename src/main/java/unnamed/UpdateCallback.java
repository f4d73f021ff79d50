/*
 * A single no-argument callback; each implementer decides how to fetch again.
 */
package unnamed;

/** Told when the user asks for fresh data (a pull on a refresh view, a retry). */
public interface UpdateCallback {
   void onUpdate();
}
