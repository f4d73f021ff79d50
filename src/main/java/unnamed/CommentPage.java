/*
 * Holder for one paged comment answer: the status, the page count and index, and that page's
 * comments.
 */
package unnamed;

import java.util.ArrayList;

/** One page of comments. */
public class CommentPage {
   public StatusInfo status;
   public Pager pager = new Pager();
   public ArrayList<CommentItem> items = new ArrayList<CommentItem>();

   public static class Pager {
      public int pageCount;
      public int pageIndex;
   }
}
