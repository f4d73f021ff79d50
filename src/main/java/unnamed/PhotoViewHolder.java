/*
 * Plain holder of the two image views that one photo grid cell shows; package code fills them.
 */
package unnamed;

import android.widget.ImageView;

/** A cell of the photo grid: the photo and its check mark. */
public final class PhotoViewHolder {
   ImageView image;
   ImageView checkMark;

   PhotoViewHolder(PhotoGridAdapter adapter) {
   }
}
