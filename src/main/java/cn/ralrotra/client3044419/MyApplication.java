/*
 * Runs once per process: it stores itself in instance, restores the saved login string into
 * ApiConfig and starts the Baidu map manager. Static fields hold the session (login state, user
 * id, name, token, user info), the current activity and context, and the Navigator that every
 * screen attaches to. exit finishes all screens through the Navigator and then ends the process.
 */
package cn.ralrotra.client3044419;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.baidu.mapapi.BMapManager;

import unnamed.ApiConfig;
import unnamed.LoginResult;
import unnamed.MapGeneralListener;
import unnamed.Navigator;

/** The app's process: the session and the open activities. */
public class MyApplication extends Application {
   public static MyApplication instance;
   public static Navigator navigator = new Navigator();
   public static Activity currentActivity;
   public static Context currentContext;
   public static boolean loggedIn;
   public static long userId;
   public static String userName;
   public static String userToken;
   public static LoginResult.UserInfo userInfo;
   public static String firstLinkUrl;
   public static String secondLinkUrl;
   public boolean mapAuthorized = true;
   private boolean flag;

   public static void setFlag(MyApplication app, boolean value) {
      app.flag = value;
   }

   @Override
   public void onCreate() {
      super.onCreate();
      instance = this;
      currentContext = this;
      // Reads "loginstr" from the private "login" preferences, giving an empty string when nothing
      // was saved.
      ApiConfig.loginStr = getSharedPreferences("login", Context.MODE_PRIVATE).getString("loginstr", "");
      new BMapManager(this).init(new MapGeneralListener());
   }

   /** Closes every screen and ends the process. */
   public void exit() {
      navigator.finishAll();
      // Runs after finishAll, so the screens are asked to finish before the process ends.
      System.exit(0);
   }
}
