/*
 * Runs one poll on its own thread. It reads the last seen id from the app's default preferences,
 * fetches newer messages, and broadcasts each one to BootReceiver with its fields as extras. The
 * stored id advances after every broadcast, so a failure midway resumes after the last message
 * sent.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.ArrayList;

import cn.ralrotra.client3044419.BootReceiver;
import cn.ralrotra.client3044419.CheckAlarmReceiver;
import cn.ralrotra.client3044419.R;

/**
 * The poll for new content ("checknew"): asks the server for the messages after the last one seen
 * and hands each to BootReceiver as a pushed message, which shows it.
 */
public final class CheckAlarmTask extends Thread {
   /** The server's answer: the new messages, oldest first. */
   static final class NewContent {
      StatusInfo status;
      ArrayList<PushInfo> items = new ArrayList<PushInfo>();
   }

   private final Context context;

   public CheckAlarmTask(CheckAlarmReceiver receiver, Context context) {
      this.context = context;
   }

   @Override
   public void run() {
      SharedPreferences settings = context.getSharedPreferences("cn.ralrotra.client3044419_preferences", Context.MODE_PRIVATE);
      try {
         // With no id stored yet, 0 is sent.
         NewContent answer = ApiHelper.checkNew(context, settings.getLong("NewLastID", 0));
         // An unsuccessful status is only logged. The stored id stays unchanged, so the next poll
         // asks for the same range again.
         if (!answer.status.success) {
            ApiHelper.log("CheckNewService", "checknew: " + answer.status.message);
            return;
         }
         for (PushInfo push : answer.items) {
            Intent intent = new Intent("android.cn.zhui.push" + context.getString(R.string.acct));
            intent.setClass(context, BootReceiver.class);
            intent.putExtra("SCID", push.scid);
            intent.putExtra("SoftID", push.softId);
            intent.putExtra("NewLastID", push.newLastId);
            intent.putExtra("NewContent", push.newContent);
            intent.putExtra("ZhuiType", push.zhuiType);
            intent.putExtra("ZhuiID", push.zhuiId);
            context.sendBroadcast(intent);
            // Saving after each item, not once after the loop, keeps messages already delivered
            // from being sent again if a later one throws.
            settings.edit().putLong("NewLastID", push.newLastId).commit();
         }
      } catch (Exception e) {
         ApiHelper.logError("CheckNewService", "checknew", e);
      }
   }
}
