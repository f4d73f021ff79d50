/*
 * The strings start empty, which ListRowAdapter relies on when it tests value with equals.
 */
package unnamed;

/** A text row of a list: a title, its value, and the action it opens. */
public class ListRow {
   public String title = "";
   public String value = "";
   public RequestParams action;
}
