/*
 * Lets the user browse device folders and pick a file. The view creates the activity's ListView
 * and listens for its clicks. The activity fills the list through FileListActivity.showDirectory,
 * and getPaths returns that same list, indexed like the rows. Row 0 goes to the parent folder, a
 * folder row opens that folder, and a file row finishes the activity with RESULT_OK and the file's
 * Uri as data.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.io.File;

import cn.ralrotra.client3044419.FileListActivity;

/**
 * The device's files, a folder at a time (the "Path" extra, else the shared storage): the first row
 * goes up a folder, a folder opens, a file is chosen (the screen's result, its address as data).
 */
public final class FileListView extends LinearLayout implements AdapterView.OnItemClickListener {
   private final FileListActivity activity;

   public FileListView(FileListActivity activity, Context context) {
      super(context);
      this.activity = activity;
      // The ListView is stored on the activity, since showDirectory and getPaths work on the
      // activity.
      activity.listView = new ListView(context);
      activity.listView.setOnItemClickListener(this);
      addView(activity.listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
      String path = activity.getIntent().getStringExtra("Path");
      // A missing or empty "Path" extra falls back to the external storage root.
      open(new File(path == null || path.length() == 0 ? Environment.getExternalStorageDirectory().getPath() : path));
   }

   private void open(File folder) {
      // listFiles returns null for an unreadable folder or one that is not a directory; that case
      // becomes an empty array, so only the up row appears.
      File[] files = folder.listFiles();
      FileListActivity.showDirectory(activity, folder.getPath(), files == null ? new File[0] : files);
   }

   @Override
   public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      // The clicked row's path comes from the activity's path list, at the same index as the row.
      File file = new File((String) FileListActivity.getPaths(activity).get(position));
      if (position == 0) {
         // At the file-system root getParentFile is null, so tapping ".." there does nothing.
         if (file.getParentFile() != null) {
            open(file.getParentFile());
         }
      } else if (file.isDirectory()) {
         open(file);
      } else {
         activity.setResult(FileListActivity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
         activity.finish();
      }
   }
}
