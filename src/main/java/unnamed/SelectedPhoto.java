/*
 * Parcelable record of a chosen picture, so a selection can be put into intents and bundles and
 * read back.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** A picture chosen for an evaluation: a media store photo (type 1), or the entry that closes the list. */
public class SelectedPhoto implements Parcelable {
   public String id = "";
   public int type;
   /** 100 once the picture is uploaded. */
   public int status;

   public static final Creator<SelectedPhoto> CREATOR = new Creator<SelectedPhoto>() {
      @Override
      public SelectedPhoto createFromParcel(Parcel in) {
         // Fields are read in the same order writeToParcel writes them (id, type, status);
         // changing one side without the other breaks every later read.
         SelectedPhoto photo = new SelectedPhoto();
         photo.id = in.readString();
         photo.type = in.readInt();
         photo.status = in.readInt();
         return photo;
      }

      @Override
      public SelectedPhoto[] newArray(int size) {
         return new SelectedPhoto[size];
      }
   };

   @Override
   public int describeContents() {
      // No file descriptors are written, so no special contents flag is set.
      return 0;
   }

   @Override
   public void writeToParcel(Parcel out, int flags) {
      out.writeString(id);
      out.writeInt(type);
      out.writeInt(status);
   }
}
