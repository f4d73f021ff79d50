/*
 * Schedules the repeating alarm that drives CheckAlarmReceiver. onCreate reads the interval from
 * preferences and, if background notification is on, registers a wake-up alarm that fires at once
 * and then every interval. onDestroy cancels that same PendingIntent. Binding returns a
 * CheckNewBinder built around the service.
 */
package cn.ralrotra.client3044419;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.os.SystemClock;

import unnamed.ApiHelper;
import unnamed.CheckNewBinder;

/**
 * @Description: 定时检查新内容的服务
 */
public class CheckNewService extends Service {
	
	/**
	 * Default is 21600000 ms, six hours. Because the field is static, a value read from
	 * preferences in one onCreate becomes the fallback for the next.
	 */
	private static long intervalMillis = 21600000;//checknew接口获取间隔时间
	
	private AlarmManager alarmManager = null;// 定时启动广播
	private PendingIntent alarmIntent = null;// 定时启动执行任务

	//绑定服务
	private final IBinder binder=new CheckNewBinder(CheckNewService.this);
	@Override
	public IBinder onBind(Intent intent) {
		ApiHelper.log("CheckNewService", "service onBind");
		return binder;
	}
	
	/**
	 * @Description: 服务创建时启动定时广播
	 */
	@Override
	public void onCreate() {
		ApiHelper.log("CheckNewService", "service create");
		
		SharedPreferences settings = this.getSharedPreferences("cn.ralrotra.client3044419_preferences", Context.MODE_PRIVATE);
		if( settings.getBoolean("bgnotification",getString(R.string.bgnotification).equals("1")) ){
			ApiHelper.log("CheckNewService", "startING");
			// The interval preference is a string of milliseconds; a non-numeric value makes
			// parseLong throw out of onCreate.
			intervalMillis = Long.parseLong(settings.getString("interval", String.valueOf(intervalMillis)));
			
			ApiHelper.log("CheckNewService", "interval:"+ intervalMillis);
			
			Intent intent = new Intent(this, CheckAlarmReceiver.class);
			intent.putExtra("AppID", "cn.ralrotra.client3044419");
			alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
			// Request code 0 with FLAG_UPDATE_CURRENT yields the same PendingIntent on every
			// creation, so running onCreate again replaces the earlier alarm instead of adding a
			// second one.
			alarmIntent= PendingIntent.getBroadcast(this, 0, intent,
					PendingIntent.FLAG_UPDATE_CURRENT);
			// 从当前开机时间开始
			alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP,
					SystemClock.elapsedRealtime(), intervalMillis, alarmIntent);
		}else{
			ApiHelper.log("CheckNewService", "service:bgnotification false");
		} 
	}
	
	/**
	 * @Description: 取消定时广播
	 */
	@Override
	public void onDestroy() {
		ApiHelper.log("CheckNewService", "onDestroy");
		// Both fields stay null when background notification was off at creation, leaving nothing
		// to cancel.
		if (alarmManager != null && alarmIntent != null) {
			alarmManager.cancel(alarmIntent);
		}
		super.onDestroy();
	}
}
