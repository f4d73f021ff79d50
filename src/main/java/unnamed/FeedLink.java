/*
 * Holds a link shared in a feed entry. FeedItemClickListener opens its target.
 */
package unnamed;

/** A link shared in a feed entry. */
public class FeedLink {
   public String title = "";
   public String desc = "";
   public String image = "";
   public String source = "";
   public String target = "";
}
