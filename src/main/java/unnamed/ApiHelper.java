package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import cn.ralrotra.client3044419.main;

/** The app's calls to its server, and its logging. */
public final class ApiHelper {
   public static void log(String tag, String message) {
      Log.i(tag, String.valueOf(message));
   }

   public static void logDebug(String tag, String message) {
      Log.d(tag, String.valueOf(message));
   }

   public static void logError(String tag, String message, Throwable error) {
      Log.e(tag, String.valueOf(message), error);
   }

   /** The app's own usage statistics (app_statist "2"): a session per activity, written to the log. */
   public static void init(Activity activity) {
      log("statist", "init " + activity.getClass().getSimpleName());
   }

   public static void resume(Activity activity) {
      log("statist", "resume " + activity.getClass().getSimpleName());
   }

   public static void pause(Activity activity) {
      log("statist", "pause " + activity.getClass().getSimpleName());
   }

   /** The address of an image: a full URL as it is, else the server's image of that id at that size. */
   public static String getImageUrl(Context context, String sourceId, int width, int height) {
      if (sourceId == null || sourceId.length() == 0 || sourceId.startsWith("http")) {
         return sourceId;
      }
      return ApiConfig.getBaseUrl(context, "") + "/image/" + sourceId + "_" + width + "x" + height + ".png";
   }

   /** Reads the answer of path (with its query) on the server into a result class. */
   static <T> T load(Context context, String path, Class<T> type) throws Exception {
      String url = ApiConfig.getBaseUrl(context, "") + path + (path.contains("?") ? "" : "?") + ApiConfig.getCommonParams(context);
      return type.cast(JsonReader.read(HttpClient.request(context, url, 0, true, false).json, type));
   }

   /** The app's home: its title and top-level actions. */
   public static main.HomeInfo loadHome(Context context) throws Exception {
      return load(context, "/app/AppHome." + ApiConfig.extension + "?", main.HomeInfo.class);
   }

   // pages


   // content


   // core (menu, options, push)


   // account


   // detail


   // around


   // commerce

}
