/*
 * A list row whose only state is the request given to it, kept in the inherited action field.
 */
package unnamed;

/** The "more" row after a list's last row: it opens the action that shows the rest. */
public class MoreListRow extends ListRow {
   public MoreListRow(RequestParams more) {
      action = more;
   }
}
