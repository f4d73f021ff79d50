/*
 * Opens LocalSettingsActivity, started from the option list adapter's activity, whenever the
 * attached view is clicked.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3044419.LocalSettingsActivity;

final class SettingsClickListener implements android.view.View.OnClickListener
{
	private OptionListAdapter adapter;

	SettingsClickListener(OptionListAdapter adapter)
	{
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View v)
	{
		adapter.activity.startActivity(new Intent(adapter.activity, LocalSettingsActivity.class));
	}
}
