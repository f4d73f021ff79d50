/*
 * Loads the notification preference screen from XML and gives each of its five preferences its own
 * change listener, which is built with this activity and that preference. The interval values and
 * labels are read from array resources before the listeners are made. They are kept in public
 * fields of the activity that every listener receives.
 */
package cn.ralrotra.client3044419;

import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;

import unnamed.BgNotificationPreferenceListener;
import unnamed.EndTimePreferenceListener;
import unnamed.IntervalChangeListener;
import unnamed.StartTimePreferenceListener;
import unnamed.VibratePreferenceListener;

/** The local notification settings: on/off, vibrate, the hours they may come in, the poll interval. */
public class LocalSettingsActivity extends PreferenceActivity {
   public String[] intervalValues;
   public CharSequence[] intervalLabels;

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // The preferences must be added before findPreference, which returns null for keys that are
      // not loaded.
      addPreferencesFromResource(R.xml.local_settings);
      // Values and labels come from two separate arrays.
      intervalValues = getResources().getStringArray(R.array.interval_values);
      intervalLabels = getResources().getStringArray(R.array.interval_labels);
      // Each key must name a preference of the cast type in local_settings, or the cast or the
      // listener call fails.
      CheckBoxPreference notification = (CheckBoxPreference) findPreference("bgnotification");
      notification.setOnPreferenceChangeListener(new BgNotificationPreferenceListener(this, notification));
      CheckBoxPreference vibrate = (CheckBoxPreference) findPreference("vibrate");
      vibrate.setOnPreferenceChangeListener(new VibratePreferenceListener(this, vibrate));
      ListPreference start = (ListPreference) findPreference("starttime");
      start.setOnPreferenceChangeListener(new StartTimePreferenceListener(this, start));
      ListPreference end = (ListPreference) findPreference("endtime");
      end.setOnPreferenceChangeListener(new EndTimePreferenceListener(this, end));
      ListPreference interval = (ListPreference) findPreference("interval");
      interval.setOnPreferenceChangeListener(new IntervalChangeListener(this, interval));
   }
}
