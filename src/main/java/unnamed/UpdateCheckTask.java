package unnamed;

import cn.ralrotra.client3044419.OptionListActivity;
import cn.ralrotra.client3044419.R;

/**
 * Does the blocking update request and posts every outcome through the activity handler, including
 * exceptions.
 */
final class UpdateCheckTask implements Runnable
{
	final UpdateClickListener holder;
	
	UpdateCheckTask(UpdateClickListener holder)
	{
		this.holder = holder;
	}
	
	@Override
	public final void run()
	{
		try
		{
			OptionListActivity activity = holder.owner.activity;
			
			// Common params follow the "?" directly here, with no query of its own before them.
			final String url = ApiConfig.getBaseUrl(activity, "") + "/utility/Update." + ApiConfig.extension
					+ "?" + ApiConfig.getCommonParams(activity);
			
			final UpdateInfo result = new UpdateInfo(HttpClient.request(activity, url, 0, true, true));
			
			if (result.status.success)
			{
				// The message lists the app name, version and date, joined by full-width colons
				// and newlines.
				final String message = holder.owner.activity.getString(R.string.apk_new_version) + "："
						+ holder.owner.activity.getString(R.string.app_name) + "\n"
						+ holder.owner.activity.getString(R.string.update_app_version) + "：" + result.version + "\n" +
						holder.owner.activity.getString(R.string.update_app_date) + "：" + result.date;
				
				final String downloadUrl = result.downloadUrl;
				
				holder.owner.activity.handler.post(new UpdateAvailableRunnable(this, message, downloadUrl));
			}
			else
			{
				holder.owner.activity.handler.post(new UpdateFailedRunnable(this, result));
			}	
		}
		catch (Exception ex)
		{
			holder.owner.activity.handler.post(new UpdateErrorRunnable(this, ex));
		}
	}
}
