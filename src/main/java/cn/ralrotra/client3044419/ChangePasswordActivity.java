/*
 * Replaces BaseActivity's content with a ChangePasswordView. A Handler bound to the UI thread,
 * which creates the activity, is exposed through the static getHandler.
 */
package cn.ralrotra.client3044419;

import android.os.Bundle;
import android.os.Handler;

import unnamed.ChangePasswordView;

public class ChangePasswordActivity extends BaseActivity {
	
	 public static Handler getHandler(ChangePasswordActivity activity) {
			return activity.handler;
		}
		private Handler handler=new Handler();
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		contentLayout.removeAllViews();
		contentLayout.addView(new ChangePasswordView(this,this));
	}
	
	
}
