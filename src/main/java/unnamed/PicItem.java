/*
 * Serializable value holding a picture url, empty by default, and the poster's uid.
 */
package unnamed;

import java.io.Serializable;

/** A picture with the user who posted it. */
public class PicItem implements Serializable {
   private static final long serialVersionUID = 1L;

   public String url = "";
   public long uid;
}
