/*
 * A plain holder whose sourceId starts as an empty string rather than null.
 */
package unnamed;

/** A picture of an action frame; sourceId names it on the server. */
public class ImageItem {
   public String sourceId = "";
}
