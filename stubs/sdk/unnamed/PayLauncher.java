package unnamed;

import android.app.Activity;
import android.os.Handler;

/**
 * Stand-in for the outside pay SDK's secure payer, a billing service that is not rebuilt: it takes
 * no money. Each launch answers on the handler with result, which stays "the user left unpaid"
 * (6001) unless a test sets another.
 */
public class PayLauncher {
   public static String result = "resultStatus={6001};memo={用户中途取消};result={}";

   public boolean launch(String orderInfo, Handler handler, int what, Activity activity) {
      if (orderInfo == null || orderInfo.length() == 0) {
         return false;
      }
      handler.sendMessage(handler.obtainMessage(what, result));
      return true;
   }
}
