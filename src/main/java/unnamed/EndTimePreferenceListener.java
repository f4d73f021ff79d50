/*
 * Saves the chosen end time as a string under "endtime" in the shared settings file. It also shows
 * the value in the list summary followed by the time_suffix text, so a value of 22 shows as 22
 * plus that suffix.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.ralrotra.client3044419.LocalSettingsActivity;
import cn.ralrotra.client3044419.R;

public final class EndTimePreferenceListener implements Preference.OnPreferenceChangeListener {

    private LocalSettingsActivity activity;

    private ListPreference preference;

    public EndTimePreferenceListener(LocalSettingsActivity activity, ListPreference preference) {
        this.activity = activity;
        this.preference = preference;
    }

    @Override
    public final boolean onPreferenceChange(Preference changedPreference, Object endTime) {
        this.preference.setSummary((String) endTime + activity.getString(R.string.time_suffix));

        SharedPreferences preferences = activity.getSharedPreferences("cn.ralrotra.client3044419_preferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("endtime", (String) endTime);
        editor.commit();

        // Returning true accepts the change, so the ListPreference also keeps the new value.
        return true;
    }
}
