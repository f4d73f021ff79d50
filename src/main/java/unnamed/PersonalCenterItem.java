package unnamed;

import java.util.ArrayList;

/** A row of an MList: thumbnail (images[0], "" for none), HTML title, source, and the action it opens. */
public class PersonalCenterItem {
   public ArrayList<String> images = new ArrayList<String>();
   public String title = "";
   public Source source;
   public RequestParams action;

   public static class Source {
      public String name = "";

      public String getName() {
         return name;
      }
   }
}
