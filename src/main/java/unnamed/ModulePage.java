/*
 * Serialization of an instance succeeds only if StatusInfo and RequestParams are serializable too.
 * The strings and the module list start empty rather than null.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** A module page from the server: HTML, or modules drawn natively on a colour or image background. */
public class ModulePage implements Serializable {
   private static final long serialVersionUID = 1L;

   public StatusInfo status;
   public String title = "";
   public String html = "";
   public int backgroundColor;
   public String backgroundImage = "";
   /** The page's modules, in order, for the native layout. */
   public ArrayList<RequestParams> modules = new ArrayList<RequestParams>();
}
