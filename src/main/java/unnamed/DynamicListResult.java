/*
 * Holds the friend-dynamics list. JSON data fills it, and FriendDynamicAdapter renders each Item
 * as one row.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** The friend dynamics of the user: what friends posted, liked and commented. */
public class DynamicListResult implements Serializable {
   private static final long serialVersionUID = 1L;

   public StatusInfo status;
   /**
    * The list starts empty, not null, so the adapter can read size() before any data arrives.
    */
   public ArrayList<Item> items = new ArrayList<Item>();

   /** One post: who, when, what, its pictures, likes and comments, and the action it opens. */
   public static class Item implements Serializable {
      private static final long serialVersionUID = 1L;

      public String avatar = "";
      public String title = "";
      public String subtitle = "";
      public String time = "";
      public String content = "";
      public String count = "";
      /**
       * Whether images is empty decides the row layout: an empty list shows count, and any picture
       * shows the picture grid.
       */
      public ArrayList<String> images = new ArrayList<String>();
      public ArrayList<String> likes = new ArrayList<String>();
      public ArrayList<String> comments = new ArrayList<String>();
      /**
       * The action that openAction runs when the row's action icon is tapped; it may be null,
       * which openAction ignores.
       */
      public RequestParams action;
   }
}
