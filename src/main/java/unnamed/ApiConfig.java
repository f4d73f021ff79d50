/*
 * Holds the shared request settings that ApiHelper.load adds to every URL; loginStr is static and
 * shared by all callers.
 */
package unnamed;

import android.content.Context;

import java.net.URLEncoder;

import cn.ralrotra.client3044419.R;

/** Where the server is and what every request carries. */
public final class ApiConfig {
   /** The extension of the server's JSON pages. */
   public static String extension = "json";
   /** The session string the server gave at login; kept in the "login" preferences as loginstr. */
   public static String loginStr = "";

   /** The server's address, from the server_url setting; serverKey picks no other server. */
   public static String getBaseUrl(Context context, String serverKey) {
      return context.getString(R.string.server_url);
   }

   /** The query parameters every request carries, each after an "&". */
   public static String getCommonParams(Context context) {
      // Starts with "&" so it can follow any query. A null session is sent as empty, e.g.
      // "&acct=…&loginstr=" before login.
      return "&acct=" + context.getString(R.string.acct) + "&loginstr=" + URLEncoder.encode(loginStr == null ? "" : loginStr);
   }
}
