/*
 * Hosts an album screen inside BaseActivity's content layout. onCreate swaps in an AlbumView and
 * routes raw touch dispatch to an AlbumTouchListener. The gallery, counter label, adapter, entries
 * array and last touch coordinates are held here. They are read and written only through the
 * static getters and setters that take the activity, so the view and listener classes share state
 * through them. Each setter returns the value it stored.
 */
package cn.ralrotra.client3044419;

import android.os.Bundle;
import android.widget.Gallery;
import android.widget.TextView;

import unnamed.AlbumAdapter;
import unnamed.AlbumView;
import unnamed.AlbumTouchListener;

public class AlbumActivity extends BaseActivity {
	
	/**
	 * Last touch coordinates, kept between touch events and reached only through getPosX/getPosY
	 * and setPosX/setPosY.
	 */
	private float posX,posY;
	
	private Gallery gallery;
	
	private TextView counterView;
	
	private AlbumAdapter adapter;
	
	private String[] entries;
	
	public static float getPosX(AlbumActivity activity) {
		return activity.posX;
	}
	
	public static float setPosX(AlbumActivity activity, float posX) {
		activity.posX = posX;
		return posX;
	}
	
	public static AlbumAdapter setAlbumAdapter(AlbumActivity activity, AlbumAdapter adapter) {
		activity.adapter = adapter;
		return adapter;
	}
	
	public static Gallery setGallery(AlbumActivity activity, Gallery gallery) {
		activity.gallery = gallery;
		return gallery;
	}
	
	public static TextView setCounterView(AlbumActivity activity, TextView counterView) {
		activity.counterView = counterView;
		return counterView;
	}
	
	public static String[] setEntries(AlbumActivity activity, String[] entries) {
		activity.entries = entries;
		return entries;
	}
	
	public static float getPosY(AlbumActivity activity) {
		return activity.posY;
	}
	
	public static float setPosY(AlbumActivity activity, float posY) {
		activity.posY = posY;
		return posY;
	}
	
	public static String[] getEntries(AlbumActivity activity) {
		return activity.entries;
	}
	
	public static TextView getCounterView(AlbumActivity activity) {
		return activity.counterView;
	}
	
	public static Gallery getGallery(AlbumActivity activity) {
		return activity.gallery;
	}
	
	public static AlbumAdapter getAlbumAdapter(AlbumActivity activity) {
		return activity.adapter;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Any exception while building the screen, including one thrown by BaseActivity's own
		// setup, closes the activity instead of leaving a half-built view.
		try{
			super.onCreate(savedInstanceState);
			this.contentLayout.removeAllViews();
			this.contentLayout.addView(new AlbumView(this,this));
			this.contentLayout.setOndispatchTouchEvent(new AlbumTouchListener(this));
		}catch(Exception e){
			finish();
		}
	}
	
}
