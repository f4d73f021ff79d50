/*
 * Holds one album's name, media-store bucket, image ids and selection flags; it is Serializable so
 * it can be passed whole.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** An album of the device's pictures: entry 0 of its lists stands for the camera cell, the rest are its photos. */
public class AlbumGroup implements Serializable {
   /**
    * Fixed, so a serialized album still reads back after the class is recompiled.
    */
   private static final long serialVersionUID = 1L;

   public String name = "";
   /** The album's bucket in the media store. */
   public String source = "";
   public ArrayList<Integer> imageIds = new ArrayList<Integer>();
   public ArrayList<Boolean> selected = new ArrayList<Boolean>();
}
