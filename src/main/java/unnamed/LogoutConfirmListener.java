/*
 * On the logout confirm button, shows the option list activity's progress dialog and starts a
 * LogoutTask on a new thread. The runnable that task posts back dismisses the dialog.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3044419.OptionListActivity;

final class LogoutConfirmListener implements DialogInterface.OnClickListener
{
	final LogoutOptionListener optionListener;

	LogoutConfirmListener(LogoutOptionListener optionListener)
	{			
		this.optionListener = optionListener;
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		// 进行logout操作，关闭当前activity
		OptionListActivity.getProgressDialog(this.optionListener.adapter.activity).show();
		new Thread(new LogoutTask(this)).start();
	}
}
