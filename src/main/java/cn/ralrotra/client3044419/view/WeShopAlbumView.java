/*
 * Builds a vertical picker screen in code and keeps its state in fields that the listener and
 * adapter classes reach through the static accessors below, each of which takes the view as its
 * first argument. The constructor only sets up the animations, so setup must run next: it stores
 * the activity that the buttons are built with, creates both adapters and registers for camera
 * results. Album data comes from the media store through loadAlbums. refreshSelection then copies
 * the shared selected list onto an album's tick flags before the grid redraws. The selection
 * itself lives in that list, which the caller passes in and this view hands out again.
 */
package cn.ralrotra.client3044419.view;

import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import cn.ralrotra.client3044419.BaseActivity;
import cn.ralrotra.client3044419.R;
import unnamed.SelectedPhotoAdapter;
import unnamed.AlbumCancelClickListener;
import unnamed.AlbumCoverClickListener;
import unnamed.AlbumDoneClickListener;
import unnamed.AlbumGroup;
import unnamed.CameraResultListener;
import unnamed.LoadingDialog;
import unnamed.PhotoGridAdapter;
import unnamed.SelectedPhoto;

/** One album of the photo picker: the camera and the photos to tick (9 at most), the strip of those ticked. */
public class WeShopAlbumView extends LinearLayout {
   /**
    * Posts work to the main thread; outside classes get it through getUiHandler.
    */
   private final Handler uiHandler = new Handler(Looper.getMainLooper());
   /**
    * Grows a view to 130% from its top-left corner, since no pivot is given, over 300 ms; handed
    * out by getLimitAnimation.
    */
   private final Animation limitAnimation = new ScaleAnimation(1f, 1.3f, 1f, 1.3f);
   /**
    * Fades a view in from 20% opacity to full over 300 ms.
    */
   private final Animation selectAnimation = new AlphaAnimation(0.2f, 1f);
   private BaseActivity activity;
   private AlbumGroup album;
   /**
    * Holds the caller's list by reference, so changes made through getSelectedPhotos are seen by
    * the caller too.
    */
   private ArrayList<SelectedPhoto> selectedPhotos;
   private BaseAdapter albumAdapter;
   private BaseAdapter selectedPhotoAdapter;
   private TextView countView;
   private TextView limitHint;
   private Dialog progressDialog;
   /**
    * Null until outside code calls setCameraPath.
    */
   private String cameraPath;
   private int selectedCount;

   public WeShopAlbumView(BaseActivity activity) {
      super(activity);
      setOrientation(VERTICAL);
      // Durations are set once here; each animation is a single shared object, so every view that
      // starts it gets the same 300 ms run.
      limitAnimation.setDuration(300);
      selectAnimation.setDuration(300);
   }

   public void setup(BaseActivity activity, AlbumGroup album, ArrayList<SelectedPhoto> selected) {
      // Must be stored first, because button() builds each Button from this field.
      this.activity = activity;
      this.album = album;
      this.selectedPhotos = selected;
      activity.setTitleText(album.name);
      // Created here but not shown; outside code shows and hides it through getProgressDialog.
      progressDialog = LoadingDialog.create(activity);
      LinearLayout bar = new LinearLayout(activity);
      bar.addView(button(R.string.label_albums, new AlbumCoverClickListener(this)));
      bar.addView(button(R.string.cancel, new AlbumCancelClickListener(this)));
      bar.addView(button(R.string.ok, new AlbumDoneClickListener(this)));
      countView = new TextView(activity);
      bar.addView(countView);
      limitHint = new TextView(activity);
      limitHint.setText(R.string.album_limit);
      bar.addView(limitHint);
      addView(bar);
      GridView grid = new GridView(activity);
      grid.setNumColumns(4);
      albumAdapter = new PhotoGridAdapter(this);
      grid.setAdapter(albumAdapter);
      // Height 0 with weight 1 lets the photo grid take all the height that the bar and the strip
      // leave.
      addView(grid, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
      GridView strip = new GridView(activity);
      // Nine columns, one for each photo that may be ticked.
      strip.setNumColumns(9);
      selectedPhotoAdapter = new SelectedPhotoAdapter(this);
      strip.setAdapter(selectedPhotoAdapter);
      addView(strip);
      // Shows one less than the size of selected, so a list of 4 reads "3/9".
      countView.setText((selected.size() - 1) + "/9");
      // The album adapter must exist by now, since refreshSelection notifies it.
      refreshSelection(this, album, selected);
      // Registered last, once every field that a camera result may touch is set.
      activity.addActivityResultListener(new CameraResultListener(this));
   }

   /**
    * Builds one button for the top bar; activity must already be set.
    */
   private Button button(int text, View.OnClickListener listener) {
      Button button = new Button(activity);
      button.setText(text);
      button.setOnClickListener(listener);
      return button;
   }

   /** The device's albums, newest photo first (only the album source, when one is given). */
   public static ArrayList<AlbumGroup> loadAlbums(Context context, String source) {
      // Albums come out in the order their newest photo is met, because rows arrive newest first.
      ArrayList<AlbumGroup> albums = new ArrayList<AlbumGroup>();
      // Only the id, bucket id and bucket name columns are read. With a source, the bucket id
      // filter limits the rows to that one album, so at most one album comes back.
      Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            new String[] {MediaStore.Images.Media._ID, MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME},
            source == null ? null : MediaStore.Images.Media.BUCKET_ID + "=?", source == null ? null : new String[] {source},
            MediaStore.Images.Media.DATE_ADDED + " DESC");
      // A null cursor yields an empty list.
      if (cursor == null) {
         return albums;
      }
      for (boolean more = cursor.moveToFirst(); more; more = cursor.moveToNext()) {
         AlbumGroup album = null;
         // Linear search for the album of this row's bucket; with no match, album stays null.
         for (AlbumGroup a : albums) {
            album = a.source.equals(cursor.getString(1)) ? a : album;
         }
         if (album == null) {
            album = new AlbumGroup();
            album.source = cursor.getString(1);
            album.name = cursor.getString(2);
            // Every album starts with a 0 id and a false flag, so photo ids begin at index 1:
            // three photos give imageIds [0, a, b, c].
            album.imageIds.add(0);
            album.selected.add(false);
            albums.add(album);
         }
         // imageIds and selected grow together, one entry per row, so their indices stay aligned.
         album.imageIds.add(cursor.getInt(0));
         album.selected.add(false);
      }
      cursor.close();
      return albums;
   }

   public static AlbumGroup loadAlbum(WeShopAlbumView v, String source) {
      // Falls back to the album already shown when the source matches no image.
      ArrayList<AlbumGroup> albums = loadAlbums(v.activity, source);
      return albums.isEmpty() ? v.album : albums.get(0);
   }

   /** Ticks the album's photos that are in selected and shows the album again. */
   public static void refreshSelection(WeShopAlbumView v, AlbumGroup album, ArrayList<SelectedPhoto> selected) {
      // Every entry, index 0 included, is checked against every selected photo.
      for (int i = 0; i < album.imageIds.size(); i++) {
         boolean ticked = false;
         for (SelectedPhoto photo : selected) {
            // Only photos of type 1 can match, and only when their id string equals the decimal
            // image id: image 42 matches "42" but not "042".
            ticked |= photo.type == 1 && photo.id.equals("" + album.imageIds.get(i));
         }
         album.selected.set(i, ticked);
      }
      // Redraws the grid only after all the flags are set.
      v.albumAdapter.notifyDataSetChanged();
   }

   public static byte[] readBytes(WeShopAlbumView v, InputStream in, int bufferSize) throws IOException {
      // bufferSize only sets the output's starting capacity; reading always goes in chunks of 8192
      // bytes.
      ByteArrayOutputStream out = new ByteArrayOutputStream(bufferSize);
      byte[] buffer = new byte[8192];
      // Stops at the first read that returns 0 or less, which includes the end of the stream at
      // -1.
      for (int n; (n = in.read(buffer)) > 0;) {
         out.write(buffer, 0, n);
      }
      // The stream is closed here, so callers must not use it afterwards.
      in.close();
      return out.toByteArray();
   }

   public static BaseActivity getActivity(WeShopAlbumView v) {
      return v.activity;
   }

   public static AlbumGroup getAlbum(WeShopAlbumView v) {
      return v.album;
   }

   public static void setAlbum(WeShopAlbumView v, AlbumGroup album) {
      v.album = album;
   }

   public static String getAlbumSource(WeShopAlbumView v) {
      return v.album.source;
   }

   public static ArrayList<SelectedPhoto> getSelectedPhotos(WeShopAlbumView v) {
      return v.selectedPhotos;
   }

   public static void setSelectedCount(WeShopAlbumView v, int count) {
      v.selectedCount = count;
   }

   public static BaseAdapter getAlbumAdapter(WeShopAlbumView v) {
      return v.albumAdapter;
   }

   public static BaseAdapter getSelectedPhotoAdapter(WeShopAlbumView v) {
      return v.selectedPhotoAdapter;
   }

   public static TextView getCountView(WeShopAlbumView v) {
      return v.countView;
   }

   public static View getLimitHint(WeShopAlbumView v) {
      return v.limitHint;
   }

   public static Animation getLimitAnimation(WeShopAlbumView v) {
      return v.limitAnimation;
   }

   public static Animation getSelectAnimation(WeShopAlbumView v) {
      return v.selectAnimation;
   }

   public static Dialog getProgressDialog(WeShopAlbumView v) {
      return v.progressDialog;
   }

   public static Handler getUiHandler(WeShopAlbumView v) {
      return v.uiHandler;
   }

   public static String getCameraPath(WeShopAlbumView v) {
      return v.cameraPath;
   }

   public static void setCameraPath(WeShopAlbumView v, String path) {
      v.cameraPath = path;
   }
}
