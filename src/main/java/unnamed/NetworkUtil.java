/*
 * Static helpers for connectivity, density-based sizing and cache-file naming.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.math.BigInteger;
import java.security.MessageDigest;

public final class NetworkUtil {
   public static boolean isNetworkAvailable(Context context) {
      NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
      // getActiveNetworkInfo returns null when there is no default network, which gives false here
      // just like a network that is present but not connected.
      return info != null && info.isConnected();
   }

   public static int dipToPx(Context context, float dip) {
      // Rounds half up for positive values. For example, 60 dp at density 2.0 gives 120.5, which
      // truncates to 120, and 24 dp at density 1.5 gives 36.5, which becomes 36.
      return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
   }

   /** An MD5 hex name for a cache file. */
   public static String hash(String text) {
      try {
         // BigInteger drops leading zero bytes, and %032x pads them back, so the name is always 32
         // hex digits.
         return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))));
      } catch (Exception e) {
         // Any failure falls back to the string's hashCode in decimal, which can be negative and
         // is much shorter than the hex form.
         return String.valueOf(text.hashCode());
      }
   }
}
