package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3044419.OptionListActivity;

final class LogoutConfirmListener implements DialogInterface.OnClickListener
{
	final LogoutOptionListener holder;

	LogoutConfirmListener(LogoutOptionListener holder)
	{			
		this.holder = holder;
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		// 进行logout操作，关闭当前activity
		OptionListActivity.getProgressDialog(this.holder.owner.activity).show();
		// The progress dialog opens first; the runnables posted by LogoutTask close it.
		new Thread(new LogoutTask(this)).start();
	}
}
