/*
 * Runs on each alarm that CheckNewService schedules and decides whether to poll for new content.
 * It goes on only when four things hold: background notification is enabled, the intent's AppID
 * extra equals this package, a usable network is up, and the current hour lies in the start/end
 * window. Then it hands itself and the context to a new CheckAlarmTask thread. Every rejection
 * only logs and returns.
 */
package cn.ralrotra.client3044419;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.ApiHelper;
import unnamed.CheckAlarmTask;

public class CheckAlarmReceiver extends BroadcastReceiver {
	/**
	 * Public and refreshed on every broadcast, so anything given this receiver sees the manager
	 * for the latest context.
	 */
	public NotificationManager notificationManager;
	private Context context;
	public static int pendingCount = 0;

	@Override
	public void onReceive(Context ctx, Intent intent) {
		this.context = ctx;
		ApiHelper.log("CheckNewService", "CheckAlarmReceiver:onReceive");
		notificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		SharedPreferences settings = ctx.getSharedPreferences(
				"cn.ralrotra.client3044419_preferences", Context.MODE_PRIVATE);

		if( settings.getBoolean(
				"bgnotification",
				ctx.getString(R.string.bgnotification).equals("1")) ){
			try {
				// A missing extras bundle throws here and is caught below, so it is rejected the
				// same way as a null or foreign AppID.
				String appId = intent.getExtras().getString("AppID");
				if (appId == null) {
					ApiHelper.log("CheckNewService",
							"CheckAlarmReceiver:Extras:AppID:null");
					return;
				} else {
					if (appId != null
							&& !appId.equals("cn.ralrotra.client3044419")) {
						ApiHelper.log("CheckNewService",
								"CheckAlarmReceiver:Extras:AppID:" + appId);
						return;
					}
				}
			} catch (Exception e) {
				return;
			}
			// 判断 时间以及网络
			int starttime = Integer.parseInt(settings.getString("starttime",
					"7"));
			int endtime = Integer.parseInt(settings.getString("endtime", "20"));
		
			ApiHelper.log("CheckNewService", "starttime:" + starttime
					+ ",endtime" + endtime);
			int nowtime = Integer.parseInt(new SimpleDateFormat("HH")
					.format(new Date()));
			// 网络判断
			ConnectivityManager connectivityManager = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			TelephonyManager telephonyManager = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
			NetworkInfo activeNetInfo = connectivityManager
					.getActiveNetworkInfo();
			boolean networkConnect = false;
			// The network counts as up only if background data is allowed and one of two links is
			// connected: Wi-Fi, or mobile with a known subtype while not roaming. Any other
			// network type is treated as offline.
			if (activeNetInfo != null
					&& connectivityManager.getBackgroundDataSetting()) {
				int netType = activeNetInfo.getType();
				int netSubtype = activeNetInfo.getSubtype();
				if (netType == ConnectivityManager.TYPE_WIFI) {
					networkConnect = activeNetInfo.isConnected();
				} else if (netType == ConnectivityManager.TYPE_MOBILE
						&& netSubtype > 0
						&& !telephonyManager.isNetworkRoaming()) {
					// 漫游时不检查
					networkConnect = activeNetInfo.isConnected();
				}
			}
			if (!networkConnect) {
				ApiHelper.log("CheckNewService", "Network not connect");
				return;
			}
			// Hour bounds are inclusive: with the defaults 7 and 20, hours 7 through 20 pass. The
			// network check runs first, so an offline poll logs that reason even outside the
			// window.
			if (nowtime >= starttime && nowtime <= endtime) {
				new CheckAlarmTask(this,context).start();
			} else {
				ApiHelper.log("CheckNewService", "Time error");
			}
		}
	}
}
