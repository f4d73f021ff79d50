/*
 * Shows a push message in a dialog. onCreate rebuilds a PushInfo from the intent extras that
 * BootReceiver packs into the notification's intent. It then offers open and cancel buttons,
 * handled by AlarmOpenListener and AlarmCancelListener. onResume and onPause start and stop an
 * analytics session, and the app_statist string resource picks which library does it.
 */
package cn.ralrotra.client3044419;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;

import com.nd.analytics.NdAnalytics;

import unnamed.AlarmCancelListener;
import unnamed.AlarmOpenListener;
import unnamed.ApiHelper;
import unnamed.PushInfo;

public class AlarmAlert extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		MyApplication.navigator.attach(this);
		
		// Extras are read without a null check, so the activity must be launched with an extras
		// bundle. Absent int and long keys read as 0, and an absent NewContent reads as null.
		Bundle extras = getIntent().getExtras();
		PushInfo push = new PushInfo();
		push.scid = extras.getInt("SCID");
		push.softId = extras.getInt("SoftID");
		push.newLastId = extras.getLong("NewLastID");
		push.newContent = extras.getString("NewContent");
		push.zhuiType = extras.getInt("ZhuiType");
		push.zhuiId = extras.getInt("ZhuiID");
		ApiHelper.log("ZhuiDebug", "Alam:PushType:" + 0 + ":PushID" + 0);
		new AlertDialog.Builder(this)
		.setIcon(R.drawable.ic_launcher)
		.setTitle(R.string.alarm_title)
		.setMessage(push.newContent)
		.setPositiveButton(R.string.alarm_open, new AlarmOpenListener(AlarmAlert.this,push))
		.setNegativeButton(R.string.btn_cancel, new AlarmCancelListener(AlarmAlert.this))
		.show();
	}
	
	@Override 
	protected void onResume(){
		super.onResume();
		// Value "1" selects NdAnalytics and "2" selects ApiHelper; any other value records
		// nothing. onPause makes the same choice, so every started session is closed by the same
		// library.
		if(getString(R.string.app_statist).equals("1")){
			NdAnalytics.onStartSession(this);
		}else if(getString(R.string.app_statist).equals("2")){
			ApiHelper.resume(this);
		}
	}
	
	@Override 
	protected void onPause(){
		super.onPause();
		if(getString(R.string.app_statist).equals("1")){
			NdAnalytics.onStopSession(this);
		}else if(getString(R.string.app_statist).equals("2")){
			ApiHelper.pause(this);
		}
	}
}
