/*
 * Wraps a SharedPreferences; each call opens a fresh editor and commits it synchronously, so the
 * call returns only once the single value is stored.
 */
package unnamed;

import android.content.SharedPreferences;

/** Writes single settings to a preferences file, each at once. */
final class PreferencesEditor {
   private final SharedPreferences preferences;

   PreferencesEditor(SharedPreferences preferences) {
      this.preferences = preferences;
   }

   void putString(String key, String value) {
      preferences.edit().putString(key, value).commit();
   }

   void putBoolean(String key, boolean value) {
      preferences.edit().putBoolean(key, value).commit();
   }
}
