/*
 * The strings start empty rather than null, so ListItemAdapter can compare them with equals
 * directly.
 */
package unnamed;

/** A row of a content list or a cell of a grid: picture, title, summary, and the action it opens. */
public class ListItem {
   public String title = "";
   public String summary = "";
   public String image = "";
   public RequestParams action;
}
