/*
 * Completes a successful logout. It clears MyApplication.loggedIn, sets result code 10099 with the
 * activity's isFromUserInfo flag as an extra, shows the success toast, finishes the activity and
 * dismisses its progress dialog.
 */
package unnamed;

import android.content.Intent;
import android.widget.Toast;

import cn.ralrotra.client3044419.MyApplication;
import cn.ralrotra.client3044419.OptionListActivity;
import cn.ralrotra.client3044419.R;

final class LogoutSuccessRunnable implements Runnable
{
	private LogoutTask task;

	LogoutSuccessRunnable(LogoutTask task)
	{
		this.task = task;
	}

	public final void run()
	{
		MyApplication.loggedIn = false;
		Intent back = new Intent();
		back.putExtra("isFromUserInfo", this.task.confirmListener.optionListener.adapter.activity.isFromUserInfo);
		// Set before finish, so the caller receives this result when the activity closes.
		this.task.confirmListener.optionListener.adapter.activity.setResult(10099, back);
		
		Toast.makeText(task.confirmListener.optionListener.adapter.activity, task.confirmListener.optionListener.adapter.activity.getString(R.string.logout_success), Toast.LENGTH_SHORT).show();
		
		task.confirmListener.optionListener.adapter.activity.finish();
		
		OptionListActivity.getProgressDialog(task.confirmListener.optionListener.adapter.activity).dismiss();
	}
}
