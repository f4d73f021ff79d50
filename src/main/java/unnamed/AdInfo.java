/*
 * Serializable, so it can travel in an Intent extra; showSeconds defaults to 3, and the actions
 * list starts empty.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** An ad icon shown over the browser mode for a few seconds; linkType 0 opens actions[0] on a tap. */
public class AdInfo implements Serializable {
   private static final long serialVersionUID = 1L;

   public String iconUrl = "";
   public int linkType;
   public int showSeconds = 3;
   public ArrayList<RequestParams> actions = new ArrayList<RequestParams>();
}
