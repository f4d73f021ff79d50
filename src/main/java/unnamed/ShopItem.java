package unnamed;

import java.io.Serializable;

/** A shop's goods entry: its name, picture and the action that opens it. */
public class ShopItem implements Serializable {
   private static final long serialVersionUID = 1L;

   public String name = "";
   public String imageUrl = "";
   public RequestParams action;
}
