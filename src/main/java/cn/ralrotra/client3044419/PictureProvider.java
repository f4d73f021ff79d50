/*
 * Serves files from the cache's "shared" folder to other apps by content URI, always read only and
 * always typed as PNG. Only openFile and getType do any work; query, insert, delete and update
 * return null or 0.
 */
package cn.ralrotra.client3044419;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;

/** Lends the pictures that the app shares (files in its cache's "shared" folder) to the app they are sent to. */
public class PictureProvider extends ContentProvider {
   public static final String AUTHORITY = "cn.ralrotra.client3044419.pictures";

   /** The folder of the shared pictures. */
   public static File folder(android.content.Context context) {
      // Creates the folder if it is missing, so callers and openFile can use it without checking
      // first.
      File folder = new File(context.getCacheDir(), "shared");
      folder.mkdirs();
      return folder;
   }

   @Override
   public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
      // The file name is the URI's last path segment, so a URI ending in a.png opens shared/a.png.
      // The requested mode is ignored and the file always opens read only; a missing file raises
      // FileNotFoundException.
      return ParcelFileDescriptor.open(new File(folder(getContext()), uri.getLastPathSegment()), ParcelFileDescriptor.MODE_READ_ONLY);
   }

   @Override
   public String getType(Uri uri) {
      return "image/png";
   }

   @Override
   public boolean onCreate() {
      // There is nothing to set up; returning true reports that the provider loaded.
      return true;
   }

   @Override
   public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
      return null;
   }

   @Override
   public Uri insert(Uri uri, ContentValues values) {
      return null;
   }

   @Override
   public int delete(Uri uri, String selection, String[] selectionArgs) {
      return 0;
   }

   @Override
   public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
      return 0;
   }
}
