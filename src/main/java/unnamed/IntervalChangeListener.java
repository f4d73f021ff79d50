/*
 * Handles a change of the interval list preference. It sets the preference summary to the label
 * matching the new value, saves the value under "interval" in the app's private preferences, and
 * restarts CheckNewService when the push_type string is "http".
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.ralrotra.client3044419.CheckNewService;
import cn.ralrotra.client3044419.LocalSettingsActivity;
import cn.ralrotra.client3044419.R;

public final class IntervalChangeListener implements Preference.OnPreferenceChangeListener
{
	private LocalSettingsActivity activity;
	private ListPreference preference;

	public IntervalChangeListener(LocalSettingsActivity activity, ListPreference preference)
	{
		this.activity = activity;
		this.preference = preference;
	}

	public final boolean onPreferenceChange(Preference changedPreference, Object newValue)
	{
		int i = 0;
		for (i=0;i<3;i++)
		{
			// Example: if newValue equals intervalValues[1], the loop stops with i = 1 and the
			// summary shows intervalLabels[1].
			if (activity.intervalValues[i].equals(newValue)) {
				break;
			}
		}
		preference.setSummary(activity.intervalLabels[i]);

		SharedPreferences prefs = activity.getSharedPreferences("cn.ralrotra.client3044419_preferences", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("interval", (String)newValue);
		editor.commit();
		// The stop-then-start restart runs only when new content is polled (push_type "http").
		if (activity.getString(R.string.push_type).equals("http"))
		{
			activity.stopService(new Intent(activity, CheckNewService.class));
			activity.startService(new Intent(activity, CheckNewService.class));
		}
		// Returning true also lets the preference keep the new value.
		return true;
	}
}
