/*
 * Reacts to the background-notification checkbox. It starts or stops the push service chosen by
 * the push_type resource, updates the checkbox summary and saves the choice under
 * "bgnotification". CheckNewService runs for "http" and TuisongService for "socket"; any other
 * value only changes the summary and the saved flag.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.ralrotra.client3044419.CheckNewService;
import cn.ralrotra.client3044419.LocalSettingsActivity;
import cn.ralrotra.client3044419.R;
import cn.ralrotra.push.TuisongService;

public final class BgNotificationPreferenceListener implements Preference.OnPreferenceChangeListener {

    private LocalSettingsActivity activity;

    private CheckBoxPreference preference;

    public BgNotificationPreferenceListener(LocalSettingsActivity activity, CheckBoxPreference preference) {
        this.activity = activity;
        this.preference = preference;
    }

    @Override
    public final boolean onPreferenceChange(Preference changedPreference, Object enabled) {
        // The time and vibrate listeners write to this same file name, so all these keys share one
        // store.
        SharedPreferences preferences = activity.getSharedPreferences("cn.ralrotra.client3044419_preferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();

        // The checkbox passes the new value as a Boolean, before the preference itself has
        // changed.
        if ((Boolean) enabled) {
            if (activity.getString(R.string.push_type).equals("http")) {
                activity.startService(new Intent(activity, CheckNewService.class));
            }
            if (activity.getString(R.string.push_type).equals("socket")) {
                activity.startService(new Intent(activity, TuisongService.class));
            }
            this.preference.setSummary(activity.getString(R.string.summary_on));
            editor.putBoolean("bgnotification", true);
        } else {
            if (activity.getString(R.string.push_type).equals("http")) {
                activity.stopService(new Intent(activity, CheckNewService.class));
            }
            if (activity.getString(R.string.push_type).equals("socket")) {
                activity.stopService(new Intent(activity, TuisongService.class));
            }
            this.preference.setSummary(activity.getString(R.string.summary_off));
            editor.putBoolean("bgnotification", false);
        }

        editor.commit();
        // Returning true accepts the change, so the checkbox also keeps the new state itself.
        return true;
    }
}
