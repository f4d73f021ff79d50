package unnamed;

import android.app.Activity;

/**
 * Stand-in for the outside card-payment plug-in's helper, a billing service that is not rebuilt:
 * the plug-in is never installed here, so a payment never starts (-1) and installing it does nothing.
 */
public class PayHelper {
   public static int startPay(Activity activity, String spId, String sysProvider, String tn, String mode) {
      return -1;
   }

   public static boolean installUPPayPlugin(Activity activity) {
      return false;
   }
}
