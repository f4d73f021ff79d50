/*
 * Holds an action frame as parsed from a server answer: a status, the extra query string, action
 * groups, labels, input and check fields, and pictures. The lists start empty rather than null.
 */
package unnamed;

import java.util.ArrayList;

/** An action frame from the server: rows of action groups, labels, input rows, check boxes and pictures. */
public class ActionFrame {
   public StatusInfo status;
   /** The "k=v&…" that the frame's actions carry. */
   public String extra = "";
   public ArrayList<ActionGroup> groups = new ArrayList<ActionGroup>();
   /** Key and value of each label. */
   public ArrayList<ArrayList> labels = new ArrayList<ArrayList>();
   public ArrayList<Field> inputs = new ArrayList<Field>();
   public ArrayList<Field> checks = new ArrayList<Field>();
   public ArrayList<ImageItem> images = new ArrayList<ImageItem>();

   /** An input row (its text goes as name=text to its action) or a check box (adds name=1 when checked). */
   public static class Field {
      public String title = "";
      public String name = "";
      public RequestParams action;
   }
}
