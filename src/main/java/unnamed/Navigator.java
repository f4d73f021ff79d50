/*
 * Tracks open activities in a list, newest last, and mirrors the front one into the MyApplication
 * statics that other code reads. attach and back push and pop that list. logout clears the
 * in-memory user fields, and forgetSession also blanks the stored login and push preferences.
 * finishAll closes every tracked activity and empties the list.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;

import cn.ralrotra.client3044419.MyApplication;

/** Keeps the app's open activities, newest last, and the signed-in session. */
public final class Navigator {
   /**
    * Ordered oldest to newest, so the last element is always the activity in front.
    */
   private final ArrayList<Activity> activities = new ArrayList<Activity>();

   /** Records activity as the one in front. */
   public void attach(Activity activity) {
      // Removing first means an activity attached again moves to the end instead of appearing
      // twice. For example, with [A, B], attaching A gives [B, A].
      activities.remove(activity);
      activities.add(activity);
      MyApplication.currentActivity = activity;
      MyApplication.currentContext = activity;
   }

   /** The front activity goes back: it leaves the stack and the one under it is in front again. */
   public void back() {
      // On an empty list nothing is removed, and the front activity is simply set to null.
      if (!activities.isEmpty()) {
         activities.remove(activities.size() - 1);
      }
      // Only currentActivity is updated here; currentContext keeps pointing at the activity that
      // was attached last.
      MyApplication.currentActivity = activities.isEmpty() ? null : activities.get(activities.size() - 1);
   }

   /** Ends the session in memory. */
   public void logout() {
      MyApplication.loggedIn = false;
      MyApplication.userId = 0;
      MyApplication.userName = null;
      MyApplication.userToken = null;
   }

   /** Forgets the signed-in session: in memory, the stored login and the push registration. */
   public void forgetSession(Context context) {
      logout();
      MyApplication.userInfo = null;
      ApiConfig.loginStr = "";
      // Keys are overwritten with empty strings rather than removed, so later reads find ""
      // instead of a default. commit writes synchronously before it returns.
      context.getSharedPreferences("login", Context.MODE_PRIVATE).edit().putString("loginstr", "").putString("username", "").putString("password", "").commit();
      PreferencesEditor push = new PreferencesEditor(context.getSharedPreferences("cn.ralrotra.client3044419_preferences", Context.MODE_PRIVATE));
      push.putString("TSID", "");
      push.putBoolean("haveSend", false);
   }

   /** Finishes every open activity. */
   public void finishAll() {
      // The loop runs over a copy, so it does not depend on any change made to the list while
      // activities finish.
      for (Activity activity : new ArrayList<Activity>(activities)) {
         activity.finish();
      }
      activities.clear();
   }
}
