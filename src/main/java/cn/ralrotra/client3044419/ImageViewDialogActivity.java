/*
 * Dialog-style viewer for one image. onCreate reads SourceID from the intent and asks ApiHelper
 * for an image URL sized to four fifths of the display. ImageLoader then fills the view, showing a
 * compressed placeholder until the image arrives. The close button gets an
 * OpenViewerClickListener, and any touch that reaches the activity itself finishes it. Analytics
 * sessions follow the app_statist resource: "1" for NdAnalytics, "2" for ApiHelper.
 */
package cn.ralrotra.client3044419;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.nd.analytics.NdAnalytics;

import unnamed.ApiHelper;
import unnamed.ImageLoader;
import unnamed.OpenViewerClickListener;
import unnamed.AppUtil;

public class ImageViewDialogActivity extends Activity {

	private ImageView imageView;

	private ImageLoader imageLoader;

	private String sourceId;

	private Bitmap placeholder;

	private ImageButton closeButton;

	private int maxWidth;

	private int maxHeight;

	public static String getSourceId(ImageViewDialogActivity activity) {
		return activity.sourceId;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.navigator.attach(this);

		if (this.getString(R.string.app_statist).equals("2")) {
			ApiHelper.init(this);
		}

		this.setContentView(R.layout.image_layout);

		// The placeholder drawable is converted to a bitmap and compressed once per creation, then
		// passed to every load.
		this.imageLoader = new ImageLoader();
		this.placeholder = AppUtil
				.compress(AppUtil.toBitmap(getResources().getDrawable(R.drawable.image)));

		sourceId = this.getIntent().getStringExtra("SourceID");

		imageView = (ImageView) findViewById(R.id.image_viewer);
		closeButton = (ImageButton) findViewById(R.id.close_button);

		// Integer math truncates: a 720 by 1280 display gives a 576 by 1024 limit. The same bounds
		// go both to the URL request and to the loader.
		maxWidth = this.getWindowManager().getDefaultDisplay().getWidth() * 4 / 5;
		maxHeight = this.getWindowManager().getDefaultDisplay().getHeight() * 4 / 5;

		String imageUrl = ApiHelper.getImageUrl(this, this.sourceId, maxWidth, maxHeight);

		this.imageLoader.loadImage(this, imageUrl, imageView, placeholder, maxWidth, maxHeight, null, 0);

		closeButton.setOnClickListener(new OpenViewerClickListener(this));

	}

	@Override
	protected void onResume() {
		super.onResume();
		if (this.getString(R.string.app_statist).equals("1")) {
			NdAnalytics.onStartSession(this);
		} else if (this.getString(R.string.app_statist).equals("2")) {
			ApiHelper.resume(this);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (this.getString(R.string.app_statist).equals("1")) {
			NdAnalytics.onStopSession(this);
		} else if (this.getString(R.string.app_statist).equals("2")) {
			ApiHelper.pause(this);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The activity finishes before the event is passed on, so a touch that no child view
		// consumes ends the viewer.
		this.finish();
		return super.onTouchEvent(event);
	}

}
