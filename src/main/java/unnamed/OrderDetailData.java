/*
 * Holds parsed order detail. The list and both nested parts start non-null with empty strings, so
 * the screen can read them without null checks.
 */
package unnamed;

import java.util.ArrayList;

/** An order's detail: its product rows and summary row, the summary and the total. */
public class OrderDetailData {
   /**
    * Not initialized; it stays null unless the parsing code sets it.
    */
   public StatusInfo status;
   public ArrayList<OrderItem> items = new ArrayList<OrderItem>();
   public Summary summaryInfo = new Summary();
   public Total totalInfo = new Total();

   public static class Summary {
      public String title = "";
      public String subtitle = "";
      public String description = "";
   }

   public static class Total {
      public String label = "";
      public String value = "";
   }
}
