/*
 * Serializable row data whose strings default to "" and whose lists start empty, so the builder
 * can test length and isEmpty without null checks.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A row of an MList: thumbnail (images[0], "" for none), HTML title, source, and the action it opens;
 * a personal-center row also has a subtitle, a badge and a value.
 */
public class PersonalCenterItem implements Serializable {
   /**
    * The builder reads only the first entry, as a 24 dp icon.
    */
   public ArrayList<String> images = new ArrayList<String>();
   public String title = "";
   /**
    * Null unless set; getName reads the name inside it.
    */
   public Source source;
   /**
    * When null, the row's arrow is hidden, but the click listeners are still attached.
    */
   public RequestParams action;
   public String subtitle = "";
   public String badge = "";
   public String value = "";

   public static class Source implements Serializable {
      public String name = "";

      public String getName() {
         return name;
      }
   }
}
