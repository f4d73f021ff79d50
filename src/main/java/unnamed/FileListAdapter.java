/*
 * Shows folder rows from a list of path strings, with a plain text row for each. Row 0 is always
 * shown as "..", whatever its path; every other row shows the file's name, with "/" added for
 * folders.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;

import cn.ralrotra.client3044419.FileListActivity;

/** The rows of a folder: "..", then each file by name, folders ending in "/". */
public final class FileListAdapter extends ArrayAdapter<String> {
   public FileListAdapter(FileListActivity activity, Context context, ArrayList<String> paths) {
      super(context, android.R.layout.simple_list_item_1, paths);
   }

   @Override
   public View getView(int position, View convertView, ViewGroup parent) {
      TextView row = (TextView) super.getView(position, convertView, parent);
      File file = new File(getItem(position));
      // For example, a path ending in Music that is a directory shows "Music/", and a path ending
      // in a.txt shows "a.txt".
      row.setText(position == 0 ? ".." : file.getName() + (file.isDirectory() ? "/" : ""));
      return row;
   }
}
