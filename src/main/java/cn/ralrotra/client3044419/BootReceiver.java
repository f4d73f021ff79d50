/*
 * Handles three broadcasts. A push broadcast whose action is "android.cn.zhui.push" followed by
 * the acct resource becomes a status-bar notification. That happens only when background
 * notification is enabled and the current hour is inside the configured window; tapping the
 * notification opens AlarmAlert with the same extras. A boot-completed or
 * "cn.ralrotra.push.destroy" broadcast restarts the polling service chosen by the push_type
 * resource when a saved login exists, and otherwise logs the user out. Both paths read the same
 * preferences file, and the bgnotification default comes from a resource.
 */
package cn.ralrotra.client3044419;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.ApiConfig;
import unnamed.ApiHelper;
import unnamed.PushInfo;

public class BootReceiver extends BroadcastReceiver{
	
	/**
	 * Cached for the life of this receiver instance and created lazily on the first push
	 * broadcast.
	 */
	private NotificationManager notificationManager;
	
	@Override
	public void onReceive(Context context, Intent intent) {
		ApiHelper.log("TuisongService","in BootReceivce");
		ApiHelper.log("TuisongService","android.cn.zhui.push"+context.getString(R.string.acct));
		ApiHelper.log("TuisongService", "intent.getAction() = " + intent.getAction());
		
		// The action must equal the fixed prefix plus the acct resource exactly; a push built for
		// any other suffix falls through to the boot branch check and is ignored.
		if (intent.getAction().equals(
				"android.cn.zhui.push"+context.getString(R.string.acct))) {
			if(notificationManager==null){
				notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
			}
	
			SharedPreferences settings = context.getSharedPreferences(
					"cn.ralrotra.client3044419_preferences", Context.MODE_PRIVATE);
			// Hours are stored as strings, defaulting to a 7 to 20 window; a non-numeric stored
			// value makes parseInt throw out of onReceive.
			int starttime = Integer.parseInt(settings.getString("starttime", "7"));
			int endtime = Integer.parseInt(settings.getString("endtime", "20"));
			boolean vibrate = settings.getBoolean("vibrate", false);
			
			// Hour of day, 0 to 23, from the device clock. Both bounds are inclusive: with 7 and
			// 20, a push at 20:59 is shown and one at 21:00 is dropped.
			int nowtime = Integer.parseInt(new SimpleDateFormat("HH").format(new Date()));
			if(  nowtime>=starttime && nowtime<=endtime ){
				
				boolean bgnotification = settings.getBoolean("bgnotification",context.getString(R.string.bgnotification).equals("1"));
				if(bgnotification){
					Bundle extras = intent.getExtras();
					if(extras!=null ){
						PushInfo push = new PushInfo();
						push.scid = extras.getInt("SCID");
						push.softId = extras.getInt("SoftID");
						push.newLastId = extras.getLong("NewLastID");
						push.newContent = extras.getString("NewContent");
						push.zhuiType = extras.getInt("ZhuiType");
						push.zhuiId = extras.getInt("ZhuiID");
		
						Notification notification = new Notification(R.drawable.ic_launcher, context.getString(R.string.notification_title),System.currentTimeMillis());
						// DEFAULT_ALL adds vibration and lights to the sound; without the vibrate
						// preference only the sound plays.
						if(vibrate){
							notification.defaults =Notification.DEFAULT_ALL;//声音、震动、灯光
						}else {
							notification.defaults =Notification.DEFAULT_SOUND;
						}
						
						// Auto-cancel removes the notification once the user taps it.
						notification.flags |=Notification.FLAG_AUTO_CANCEL;
						
						Intent alertIntent = new Intent(context,AlarmAlert.class);
						
						Bundle bundle = new Bundle();
						bundle.putInt("SCID", push.scid);
						bundle.putInt("SoftID", push.softId);
						bundle.putLong("NewLastID", push.newLastId);
						bundle.putString("NewContent", push.newContent);
						bundle.putInt("ZhuiType",push.zhuiType);
						bundle.putInt("ZhuiID", push.zhuiId);
						alertIntent.putExtras(bundle);
						
						// NEW_TASK is needed to start an activity from a receiver's context;
						// CLEAR_TOP clears any activities above an existing AlarmAlert.
						alertIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
								| Intent.FLAG_ACTIVITY_NEW_TASK);
						// newLastId, truncated to int, is both the PendingIntent request code and
						// the notification id. Pushes with different ids therefore stack as
						// separate notifications, while a repeated id replaces the earlier
						// notification and, through FLAG_UPDATE_CURRENT, its extras.
						PendingIntent contentIntent = PendingIntent.getActivity(
								context, (int)push.newLastId, alertIntent,
								PendingIntent.FLAG_UPDATE_CURRENT);
						notification.setLatestEventInfo(context,
								context.getString(R.string.app_name),
								push.newContent, contentIntent);
						notificationManager.notify((int)push.newLastId, notification);
						
					}
				}
			}
			
		}else if( intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED) || 
				intent.getAction().equals("cn.ralrotra.push.destroy") ){
			//服务 程序启动或死后重启
			ApiHelper.log("CheckNewService", "program start");
			
			SharedPreferences settings = context.getSharedPreferences(
					"cn.ralrotra.client3044419_preferences", Context.MODE_PRIVATE);
			SharedPreferences loginSettings = context.getSharedPreferences(
					"login", Context.MODE_PRIVATE);
			
			// The service is restarted only if background notification is on and a non-empty login
			// string was saved in the "login" preferences.
			if( settings.getBoolean("bgnotification",context.getString(R.string.bgnotification).equals("1")) ){
				
				String loginstr = loginSettings.getString("loginstr","");
				if(!loginstr.equals("")){
					ApiHelper.log("CheckNewService", "user has login");
					// The saved login is copied into ApiConfig.loginStr before any service starts,
					// so the started service can use it.
					ApiConfig.loginStr = loginstr;
					//开启服务
					if( context.getString(R.string.push_type).equals("http") && 
							!main.isServiceRunning(context, "cn.ralrotra.client3044419.CheckNewService") ){
						// push_type picks the transport: "http" starts CheckNewService and
						// "socket" starts TuisongService. Each starts only if
						// main.isServiceRunning reports it is not already running.
						context.startService(new Intent(context, CheckNewService.class));
					}
					if( context.getString(R.string.push_type).equals("socket") && 
							!main.isServiceRunning(context, "cn.ralrotra.push.TuisongService") ){
						context.startService(new Intent(context, cn.ralrotra.push.TuisongService.class));
					}
				}else{
					ApiHelper.log("CheckNewService", "user has no login");
					MyApplication.navigator.logout();//自动退出
				}
			}else{
				//用户已关闭通知
				ApiHelper.log("CheckNewService", "bgnotification is false");
				MyApplication.navigator.logout();//自动退出
			}
		}
		
	}
	
	
	 
}
