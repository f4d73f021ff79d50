/*
 * Holds one entry of a person's feed, with text fields defaulting to empty and an optional shared
 * link.
 */
package unnamed;

/** An entry of a person's feed: its text, date, tags, avatar and picture, and the link it shares, if any. */
public class FeedItem {
   public String avatar = "";
   public String content = "";
   public String date = "";
   public String image = "";
   public String tags = "";
   public FeedLink link;
}
