/*
 * Shows the logout-failed toast and dismisses the progress dialog of the activity, reached through
 * task, confirm listener, option listener and adapter. LogoutTask posts it on failure.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3044419.OptionListActivity;
import cn.ralrotra.client3044419.R;

final class LogoutFailureRunnable implements Runnable
{
	private LogoutTask task;

	LogoutFailureRunnable(LogoutTask task)
	{
		this.task = task;
	}

	@Override
	public final void run()
	{
		Toast.makeText(task.confirmListener.optionListener.adapter.activity, task.confirmListener.optionListener.adapter.activity.getString(R.string.logout_failed), Toast.LENGTH_SHORT).show();
		
		OptionListActivity.getProgressDialog(task.confirmListener.optionListener.adapter.activity).dismiss();
	}
}
