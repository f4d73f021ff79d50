/*
 * Parsed answer for one page of an article: the status, the page data and the share data. Data and
 * share start non-null, and pageCount starts at 1, so when left unset it means a single page.
 */
package unnamed;

import java.util.ArrayList;

/** A page of an article as the server sends it (ApiHelper.loadContentShow). */
public class ContentShowInfo {
   public StatusInfo status;
   public Data data = new Data();
   public ShareInfo share = new ShareInfo();

   public static class Data {
      /** The page's HTML. */
      public String content = "";
      public String title = "";
      /** The article's address on the web, "" when it has none. */
      public String webUrl = "";
      public int pageCount = 1;
      /** A person page's feed entries of this page. */
      public ArrayList<FeedItem> feed = new ArrayList<FeedItem>();
   }
}
