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
	
	public static ArrayList getPaths(FileListActivity fl){
		return fl.paths;
	}
	
	private ArrayList paths = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.contentLayout.removeAllViews();
		this.contentLayout.addView(new FileListView(this,this));
	}
	
	public static void showDirectory(FileListActivity fl, String path, File[] files) {
		try{
			fl.titleView.setText(path);
			
			fl.paths = new ArrayList();
			
			fl.paths.add(path);
			
			for(File file : files){
				fl.paths.add(file.getPath());
			}
			
			FileListAdapter adapter = new FileListAdapter(fl,fl,fl.paths);
			fl.listView.setAdapter(adapter);
		}catch(Exception e){
			Toast.makeText(fl, e.getMessage(), Toast.LENGTH_LONG).show();
		}
	}
	
}
