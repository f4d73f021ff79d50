/*
 * Calls the logout endpoint on the thread LogoutConfirmListener starts and posts the outcome to
 * the option list activity's handler. LogoutSuccessRunnable is posted when the response's
 * StatusInfo reports success, and LogoutFailureRunnable otherwise or when anything throws.
 */
package unnamed;

import cn.ralrotra.client3044419.OptionListActivity;

final class LogoutTask implements Runnable
{
	final LogoutConfirmListener confirmListener;

	LogoutTask(LogoutConfirmListener confirmListener)
	{
		this.confirmListener = confirmListener;
	}

	public final void run()
	{
		try
		{
			OptionListActivity activity = confirmListener.optionListener.adapter.activity;
			
			final String url = ApiConfig.getBaseUrl(activity, "") + "/weshop/login/WsUserLogout." + ApiConfig.extension
					+ "?" + ApiConfig.getCommonParams(activity);
			
			// Only the StatusInfo object of the response is read to decide the outcome.
			if (new StatusInfo(HttpClient.request(activity, url, 0, true, false).getObject("StatusInfo")).success)
			{
				confirmListener.optionListener.adapter.activity.handler.post(new LogoutSuccessRunnable(this));
			}
			else
			{
				confirmListener.optionListener.adapter.activity.handler.post(new LogoutFailureRunnable(this));
			}
		}
		catch (Exception ex)
		{
			// A failed request is reported as a failed logout, which closes the progress dialog.
			ex.printStackTrace();
			confirmListener.optionListener.adapter.activity.handler.post(new LogoutFailureRunnable(this));
		}
	}
}
