/*
 * Closes the activity's popups whenever the view it is attached to is touched.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3044419.BaseActivity;

public final class BaseActivityTouchListener implements View.OnTouchListener {
	private BaseActivity activity;
	
	public BaseActivityTouchListener(BaseActivity activity) {
		this.activity = activity; 
	}
	
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		activity.dismissPopups();
		// Returning false leaves the event unconsumed, so the view still gets its normal touch
		// handling.
		return false;
	}
}
