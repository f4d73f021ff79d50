/*
 * Holds one page of the nearby-shop list as JsonReader fills it from the server's answer.
 */
package unnamed;

import java.util.ArrayList;

/** One page of nearby shops, with the areas they can be filtered by. */
public class AroundShopsResult {
   /**
    * Which page this is and how many there are.
    */
   public static class Pager {
      public int pageIndex;
      public int pageCount;
   }

   public StatusInfo status;
   public Pager pager;
   public String pageInfo = "";
   public ArrayList<ShopItem> shops = new ArrayList<ShopItem>();
   public ArrayList<AreaItem> areas = new ArrayList<AreaItem>();
}
