/*
 * Serializable record of one saved delivery address. Its strings default to empty rather than
 * null, so string methods work on fields the server never set.
 */
package unnamed;

import java.io.Serializable;

/** A receiver address of the user: its region ids (0 when not picked), street, receiver and phone. */
public class ReceiverAddress implements Serializable {
   private static final long serialVersionUID = 1L;

   public int id;
   public int province;
   public int city;
   public int district;
   public String address = "";
   public String receiverName = "";
   public String mobileNumber = "";
   public String postCode = "";
   public String areaCode = "";
   public String phoneNumber = "";
   public String phoneExt = "";
   public String fullAddress = "";
   /** The names of the regions, as the server has them. */
   public String provinceName = "";
   public String cityName = "";
   public String districtName = "";
   /**
    * Marks the user's default address; false unless it is set.
    */
   public boolean isDefault;
}
