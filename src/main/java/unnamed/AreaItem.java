/*
 * Carries an area's id and name between screens as a Parcelable.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** An area that the nearby shops can be filtered by (id 0 is all areas), or a region picked for an address. */
public class AreaItem implements Parcelable {
   public int id;
   public String name = "";

   /**
    * Reads fields in the order writeToParcel writes them, id then name; changing one side without
    * the other scrambles the values.
    */
   public static final Parcelable.Creator<AreaItem> CREATOR = new Parcelable.Creator<AreaItem>() {
      public AreaItem createFromParcel(Parcel in) {
         AreaItem item = new AreaItem();
         item.id = in.readInt();
         item.name = in.readString();
         return item;
      }

      public AreaItem[] newArray(int size) {
         return new AreaItem[size];
      }
   };

   public int describeContents() {
      return 0;
   }

   public void writeToParcel(Parcel out, int flags) {
      out.writeInt(id);
      out.writeString(name);
   }
}
