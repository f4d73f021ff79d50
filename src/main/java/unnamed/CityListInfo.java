/*
 * A serializable tree of regions. Each Area holds an id, a name and its own child Areas, so
 * provinces, cities and districts share one type, nested by depth.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** The regions an address can be in: provinces, their cities and the cities' districts. */
public class CityListInfo implements Serializable {
   private static final long serialVersionUID = 1L;

   public StatusInfo status;
   public boolean hasCities;
   public ArrayList<Area> areas = new ArrayList<Area>();

   public static class Area implements Serializable {
      private static final long serialVersionUID = 1L;

      public int id;
      public String name = "";
      public ArrayList<Area> children = new ArrayList<Area>();
   }
}
