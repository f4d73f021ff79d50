/*
 * Asks the update endpoint for the latest version and posts the outcome to the option list
 * activity's handler. Success posts UpdateAvailableRunnable with a message and the download URL, a
 * non-success status posts UpdateFailedRunnable with the result, and any throw posts
 * UpdateErrorRunnable with the exception.
 */
package unnamed;

import cn.ralrotra.client3044419.OptionListActivity;
import cn.ralrotra.client3044419.R;

final class UpdateCheckTask implements Runnable
{
	final UpdateClickListener clickListener;
	
	UpdateCheckTask(UpdateClickListener clickListener)
	{
		this.clickListener = clickListener;
	}
	
	@Override
	public final void run()
	{
		try
		{
			OptionListActivity activity = clickListener.adapter.activity;
			
			final String url = ApiConfig.getBaseUrl(activity, "") + "/utility/Update." + ApiConfig.extension
					+ "?" + ApiConfig.getCommonParams(activity);
			
			final UpdateInfo result = new UpdateInfo(HttpClient.request(activity, url, 0, true, true));
			
			if (result.status.success)
			{
				// Three lines joined by \n: app name, version and date, each after its label and a
				// full-width colon.
				final String message = clickListener.adapter.activity.getString(R.string.apk_new_version) + "："
						+ clickListener.adapter.activity.getString(R.string.app_name) + "\n"
						+ clickListener.adapter.activity.getString(R.string.update_app_version) + "：" + result.version + "\n" +
						clickListener.adapter.activity.getString(R.string.update_app_date) + "：" + result.date;
				
				clickListener.adapter.activity.handler.post(new UpdateAvailableRunnable(this, message, result.downloadUrl));
			}
			else
			{
				clickListener.adapter.activity.handler.post(new UpdateFailedRunnable(this, result));
			}	
		}
		catch (Exception ex)
		{
			clickListener.adapter.activity.handler.post(new UpdateErrorRunnable(this, ex));
		}
	}
}
