/*
 * Strings default to empty rather than null, while action stays null until it is set, so readers
 * of action must check it.
 */
package unnamed;

import java.io.Serializable;

/** A shop: a goods entry of a shop's page (name, picture, action) or a nearby shop of the list and its detail. */
public class ShopItem implements Serializable {
   private static final long serialVersionUID = 1L;

   public int id;
   public String imageUrl = "";
   public String name = "";
   public String openHours = "";
   /**
    * Held as text rather than a number and shown as sent.
    */
   public String distance = "";
   /** 1: the shop gives a discount. */
   public int discountType;
   public String phone = "";
   public String detail = "";
   public String subtitle = "";
   public String url = "";
   public String extra = "";
   public RequestParams action;
}
