/*
 * Builds the album screen. It stores the picture list in AlbumActivity and lays a full-size
 * Gallery, backed by AlbumAdapter, across it. A counter text sits at the bottom centre, and
 * onItemSelected rewrites it as the gallery moves.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client3044419.AlbumActivity;

/** The album's pictures (the "piclist" extra) one at a time, swiped sideways, with "n/count" under them. */
public final class AlbumView extends RelativeLayout implements AdapterView.OnItemSelectedListener {
   private final AlbumActivity activity;

   public AlbumView(AlbumActivity activity, Context context) {
      super(context);
      this.activity = activity;
      // Entries must be stored before the adapter is attached, since the adapter's count reads
      // them.
      AlbumActivity.setEntries(activity, activity.getIntent().getStringArrayExtra("piclist"));
      Gallery gallery = AlbumActivity.setGallery(activity, new Gallery(context));
      gallery.setAdapter(AlbumActivity.setAlbumAdapter(activity, new AlbumAdapter(activity)));
      gallery.setOnItemSelectedListener(this);
      addView(gallery, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
      TextView counter = AlbumActivity.setCounterView(activity, new TextView(context));
      LayoutParams at = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
      at.addRule(ALIGN_PARENT_BOTTOM);
      at.addRule(CENTER_HORIZONTAL);
      addView(counter, at);
      // Called by hand so the counter reads "1/n" before any selection event arrives.
      onItemSelected(gallery, null, 0, 0);
   }

   @Override
   public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
      // Position is zero-based: the third of five pictures shows "3/5".
      AlbumActivity.getCounterView(activity).setText((position + 1) + "/" + AlbumActivity.getEntries(activity).length);
   }

   @Override
   public void onNothingSelected(AdapterView<?> parent) {
   }
}
