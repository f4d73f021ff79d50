/*
 * items starts empty, but paging stays null when the answer has no paging object, so readers must
 * check it.
 */
package unnamed;

import java.util.ArrayList;

/** One page of an MList from the server. */
public class MListResult {
   public StatusInfo status;
   public ArrayList<PersonalCenterItem> items = new ArrayList<PersonalCenterItem>();
   public Paging paging;

   public static class Paging {
      public int pageIndex;
      public int pageCount;
   }
}
