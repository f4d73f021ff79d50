/*
 * Dialog button that quits the app. Through the home button listener chain it sets the activity's
 * result to OK, calls exit on MyApplication.instance, then ends the process with System.exit(0).
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.ralrotra.client3044419.MyApplication;

final class ExitAppFromMenuListener implements DialogInterface.OnClickListener {

	private HomeButtonListener outer;

	ExitAppFromMenuListener(HomeButtonListener listener) {
		this.outer = listener;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {

		outer.outer.loadTask.activity.setResult(Activity.RESULT_OK);
		MyApplication.instance.exit();
		System.exit(0);
	}
}
