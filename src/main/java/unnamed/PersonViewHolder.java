/*
 * Caches the views of a feed row, including the avatar, main image and link preview.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/** The views of a feed row, looked up once per inflated row. */
final class PersonViewHolder {
   ImageView avatar;
   TextView content;
   TextView date;
   ImageView image;
   RelativeLayout linkLayout;
   TextView linkTitle;
   TextView linkDesc;
   ImageView linkImage;
   TextView tags;
   TextView linkSource;
   TextView linkTarget;

   /**
    * Both arguments are ignored.
    */
   PersonViewHolder(PersonDetailAdapter adapter, byte unused) {
   }
}
