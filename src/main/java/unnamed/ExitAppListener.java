/*
 * Same exit sequence as ExitAppFromMenuListener, reached through the back button listener chain:
 * result OK on the activity, application exit, then System.exit(0) to end the process.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.ralrotra.client3044419.MyApplication;

final class ExitAppListener implements DialogInterface.OnClickListener {

	private BackButtonListener outer;

	ExitAppListener(BackButtonListener listener) {
		this.outer = listener;
	}

	public final void onClick(DialogInterface dialog, int which) {

		outer.outer.loadTask.activity.setResult(Activity.RESULT_OK);
		MyApplication.instance.exit();
		System.exit(0);
	}
}
