/*
 * Holds a user's home page data: user details, VIP state and images, and the personal-center rows.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** A user's home page (the personal center): the user's header and the rows under it. */
public class HomePageResult implements Serializable {
   private static final long serialVersionUID = 1L;

   public StatusInfo status;
   public String userName = "";
   public String phone = "";
   public String avatar = "";
   public String address = "";
   public String level = "";
   /**
    * vip defaults to false, and vipImages starts empty, so both can be read before any data is
    * filled in.
    */
   public boolean vip;
   public ArrayList<String> vipImages = new ArrayList<String>();
   public ArrayList<PersonalCenterItem> items = new ArrayList<PersonalCenterItem>();
}
