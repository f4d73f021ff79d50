/*
 * Lists a directory inside BaseActivity's screen. onCreate installs a FileListView, and
 * showDirectory, given a path and its files, rebuilds paths and binds a new FileListAdapter to
 * listView. listView must be assigned before showDirectory runs.
 */
package cn.ralrotra.client3044419;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;

import unnamed.FileListAdapter;
import unnamed.FileListView;

public class FileListActivity extends BaseActivity {
	public ListView listView;
	
	public static ArrayList getPaths(FileListActivity activity){
		return activity.paths;
	}
	
	private ArrayList paths = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.contentLayout.removeAllViews();
		this.contentLayout.addView(new FileListView(this,this));
	}
	
	/**
	 * paths always starts with the directory itself, followed by each file's path in array order;
	 * "/sdcard" with two files gives three entries. Any exception, including one from a null files
	 * array, is shown as a long toast instead of propagating.
	 */
	public static void showDirectory(FileListActivity activity, String path, File[] files) {
		try{
			activity.titleView.setText(path);
			
			activity.paths = new ArrayList();
			
			activity.paths.add(path);
			
			for(File file : files){
				activity.paths.add(file.getPath());
			}
			
			FileListAdapter adapter = new FileListAdapter(activity,activity,activity.paths);
			activity.listView.setAdapter(adapter);
		}catch(Exception e){
			Toast.makeText(activity, e.getMessage(), Toast.LENGTH_LONG).show();
		}
	}
	
}
