/*
 * Lists the albums passed in the screen's "CoverInfo" extra. setup must follow construction: it
 * keeps the caller's selected-photo list, sets the screen title and builds an AlbumListAdapter
 * over the albums. The adapter reaches the selection through getSelectedPhotos.
 */
package cn.ralrotra.client3044419.view;

import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import cn.ralrotra.client3044419.BaseActivity;
import cn.ralrotra.client3044419.R;
import unnamed.AlbumListAdapter;
import unnamed.SelectedPhoto;

/** The photo picker's list of albums (the "CoverInfo" extra of the picker's screen); a row opens the album. */
public class WeShopAlbumCoverView extends ListView {
   private ArrayList<SelectedPhoto> selectedPhotos;

   public WeShopAlbumCoverView(BaseActivity activity) {
      super(activity);
   }

   public void setup(BaseActivity activity, ArrayList<SelectedPhoto> selected) {
      // The caller's list itself is kept, not a copy, so changes made through it are visible to
      // both sides.
      selectedPhotos = selected;
      activity.setTitleText(activity.getString(R.string.label_albums));
      // Without a "CoverInfo" extra, the adapter is given null.
      setAdapter(new AlbumListAdapter(this, (List) activity.getIntent().getSerializableExtra("CoverInfo"), activity));
   }

   public static ArrayList<SelectedPhoto> getSelectedPhotos(WeShopAlbumCoverView v) {
      return v.selectedPhotos;
   }
}
