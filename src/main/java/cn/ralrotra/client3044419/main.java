/*
 * Home activity. On create, and again when a new intent carries RELOAD as true, it fetches the
 * home answer off the UI thread while a loading dialog shows. On success the answer's actions
 * become tabs, its title the title text and its menu the menu items. Its two links go into
 * MyApplication's static fields, and then the first tab is selected. A missing answer or a failed
 * status shows a message instead. A static helper tells whether a service class is running.
 */
package cn.ralrotra.client3044419;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;

import java.util.ArrayList;

import unnamed.StatusInfo;
import unnamed.ApiHelper;
import unnamed.DialogHelper;
import unnamed.LoadingDialog;
import unnamed.RequestParams;

/** The home screen: the app's top-level actions from the server, as tabs, the first one shown. */
public class main extends BaseActivity {
   /** The server's answer for the home: its title and top-level actions. */
   public static class HomeInfo {
      public StatusInfo status;
      public String title = "";
      public ArrayList<RequestParams> actions = new ArrayList<RequestParams>();
      public ArrayList<RequestParams> menu = new ArrayList<RequestParams>();
      /** The two links of the phone login (MyApplication.firstLinkUrl, secondLinkUrl). */
      public String firstLinkUrl;
      public String secondLinkUrl;
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      loadHome();
   }

   @Override
   protected void onNewIntent(Intent intent) {
      super.onNewIntent(intent);
      // The activity is reused for the new intent, so without this flag the current tabs stay as
      // they are; a missing extra counts as false.
      if (intent.getBooleanExtra("RELOAD", false)) {
         loadHome();
      }
   }

   private void loadHome() {
      final LoadingDialog dialog = LoadingDialog.create(this);
      dialog.show();
      new AsyncTask<Void, Void, HomeInfo>() {
         @Override
         protected HomeInfo doInBackground(Void... params) {
            try {
               return ApiHelper.loadHome(main.this);
            } catch (Exception e) {
               ApiHelper.logError("main", "home", e);
               // Null stands for any failure here, and onPostExecute turns it into the
               // connection-failure message.
               return null;
            }
         }

         @Override
         protected void onPostExecute(HomeInfo home) {
            dialog.dismiss();
            if (home == null) {
               DialogHelper.showMessage(main.this, getString(R.string.server_conn_fail), null);
            } else if (!home.status.success) {
               DialogHelper.showMessage(main.this, home.status.message, home.status);
            } else {
               setTabs(home.actions);
               setTitleText(home.title);
               menuItems = home.menu;
               MyApplication.firstLinkUrl = home.firstLinkUrl;
               MyApplication.secondLinkUrl = home.secondLinkUrl;
               showMenu(home.title);
               // Tab 0 is selected only when the answer has at least one action, so an empty list
               // selects nothing.
               if (!home.actions.isEmpty()) {
                  selectTab(0, true);
               }
            }
         }
      }.execute();
   }

   public static boolean isServiceRunning(Context context, String className) {
      ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
      // Integer.MAX_VALUE asks for every running service, so the whole list is searched; className
      // must be the full class name to match.
      for (ActivityManager.RunningServiceInfo info : manager.getRunningServices(Integer.MAX_VALUE)) {
         if (info.service.getClassName().equals(className)) {
            return true;
         }
      }
      return false;
   }
}
