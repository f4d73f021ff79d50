/*
 * Adapts a list of SelectedPhoto entries to the evaluation's photo grid. Entries of type 1 are
 * photos, loaded through the activity's imageLoader; any other entry shows a camera icon, and
 * tapping it starts picking a picture through PicPickClickListener. A photo is drawn at full
 * opacity only when its status is 100, and at 0.4 otherwise, so the caller changes entries in this
 * shared list and refreshes the adapter to show progress.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

import cn.ralrotra.client3044419.R;
import cn.ralrotra.client3044419.view.WeShopEvaluationView;

/** The evaluation's pictures, faint until uploaded; the last cell adds more. */
public final class EvaluationPicAdapter extends BaseAdapter {
   private final WeShopEvaluationView view;
   /**
    * The caller's own list is kept, not a copy, so changes the caller makes show up after
    * notifyDataSetChanged.
    */
   public final ArrayList<SelectedPhoto> pics;

   /**
    * The raw ArrayList is stored unchecked; any element that is not a SelectedPhoto fails only
    * when getView casts it.
    */
   public EvaluationPicAdapter(WeShopEvaluationView view, ArrayList pics) {
      this.view = view;
      this.pics = pics;
   }

   @Override
   public int getCount() {
      return pics.size();
   }

   @Override
   public Object getItem(int position) {
      return pics.get(position);
   }

   public SelectedPhoto getPic(int position) {
      return pics.get(position);
   }

   @Override
   public long getItemId(int position) {
      return position;
   }

   @Override
   public View getView(int position, View convertView, ViewGroup parent) {
      if (convertView == null) {
         convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.weshop_photo_item, null);
      }
      ImageView image = (ImageView) convertView.findViewById(R.id.weshop_photo);
      SelectedPhoto pic = pics.get(position);
      // Type 1 marks a real photo; every other type draws the add-picture cell.
      if (pic.type == 1) {
         WeShopEvaluationView.getActivity(view).imageLoader.loadImage(WeShopEvaluationView.getActivity(view), pic.id, image, null, 0, 0, null, 5);
         // For example, status 100 gives alpha 1, and any other status, such as 50, gives 0.4.
         image.setAlpha(pic.status == 100 ? 1f : 0.4f);
         // Rows are recycled, so a row that once held the camera cell must lose its click listener
         // when it shows a photo.
         convertView.setOnClickListener(null);
      } else {
         image.setImageResource(R.drawable.camera_berry);
         convertView.setOnClickListener(new PicPickClickListener(view));
      }
      return convertView;
   }
}
