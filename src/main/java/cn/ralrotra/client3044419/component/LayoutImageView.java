/*
 * Shows one square, center-cropped thumbnail for each image id, loaded through the activity's
 * image loader.
 */
package cn.ralrotra.client3044419.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;

import cn.ralrotra.client3044419.BaseActivity;
import unnamed.ApiHelper;

/** A row of thumbnails, one for each image id given. */
public class LayoutImageView extends LinearLayout {
   public LayoutImageView(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   public void setImages(BaseActivity activity, ArrayList images) {
      // Earlier thumbnails are removed, so each call replaces the row; an empty list leaves the
      // row empty.
      removeAllViews();
      // Each side is a fifth of the screen width, so a width of 1080 pixels gives 216-pixel
      // squares; the same size is asked of the image URL.
      int size = activity.screenWidth / 5;
      for (Object image : images) {
         ImageView view = new ImageView(activity);
         view.setScaleType(ImageView.ScaleType.CENTER_CROP);
         addView(view, new LayoutParams(size, size));
         // Each id becomes text through String.valueOf, and the activity's default image is passed
         // to the loader too.
         activity.imageLoader.loadImage(activity, ApiHelper.getImageUrl(activity, String.valueOf(image), size, size), view, activity.defaultImage, size, size, null, 0);
      }
   }
}
