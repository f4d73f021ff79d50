package unnamed;

/** An area that the nearby shops can be filtered by; id 0 is all areas. */
public class AreaItem {
   public int id;
   public String name = "";
}
