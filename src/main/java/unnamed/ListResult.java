/*
 * If JsonReader fills it, status comes from the key StatusInfo. Because the lists start empty, a
 * missing key leaves an empty list rather than null, while more stays null.
 */
package unnamed;

import java.util.ArrayList;

/** One page of a list from the server: items, or else rows; more is the action for the rest, if any. */
public class ListResult {
   public StatusInfo status;
   public ArrayList<ListItem> items = new ArrayList<ListItem>();
   public ArrayList<ListRow> rows = new ArrayList<ListRow>();
   public int pageCount;
   public RequestParams more;
}
