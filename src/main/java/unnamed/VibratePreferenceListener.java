/*
 * Stores the vibrate checkbox state as a boolean under "vibrate" and sets the summary to the
 * matching on or off text.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.ralrotra.client3044419.LocalSettingsActivity;
import cn.ralrotra.client3044419.R;

public final class VibratePreferenceListener implements Preference.OnPreferenceChangeListener {

    private LocalSettingsActivity activity;

    private CheckBoxPreference preference;

    public VibratePreferenceListener(LocalSettingsActivity activity, CheckBoxPreference preference) {
        this.activity = activity;
        this.preference = preference;
    }

    @Override
    public final boolean onPreferenceChange(Preference changedPreference, Object vibrate) {
        // The checkbox passes its new value as a Boolean; the summary is updated before the value
        // is saved.
        this.preference.setSummary(((Boolean) vibrate) ? activity.getString(R.string.summary_on) : activity.getString(R.string.summary_off));

        SharedPreferences preferences = activity.getSharedPreferences("cn.ralrotra.client3044419_preferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("vibrate", (Boolean) vibrate);
        editor.commit();
        // Returning true lets the checkbox keep the new state itself.
        return true;
    }
}
