/*
 * A list item whose only state is the request given to it, kept in the inherited action field.
 */
package unnamed;

/** The "more" entry after a list's last item: it opens the action that shows the rest. */
public class MoreListItem extends ListItem {
   public MoreListItem(RequestParams more) {
      action = more;
   }
}
