/*
 * Turns a shake of the phone into one server request and shows the answer. While the layout is
 * attached to a window, it listens to the accelerometer. When the acceleration's magnitude passes
 * SHAKE_ACCELERATION and at least SHAKE_INTERVAL has passed since the last accepted shake, it
 * hands itself to CShakeHelper.runShake. Shaker, reached through getShaker, fetches the answer for
 * the screen's action parameter on an AsyncTask. On success it writes the title and description
 * under the hint; on failure it clears that line and opens a message dialog.
 */
package cn.ralrotra.client3044419.view;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.AsyncTask;
import android.os.SystemClock;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3044419.BaseActivity;
import cn.ralrotra.client3044419.R;
import unnamed.StatusInfo;
import unnamed.ApiHelper;
import unnamed.CShakeHelper;
import unnamed.DialogHelper;
import unnamed.RequestParams;

/** "Shake the phone": a shake asks the server what it gives and shows the answer. */
public class CShakeView extends LinearLayout implements SensorEventListener {
   /** The server's answer for a shake. */
   public static class ShakeResult {
      public StatusInfo status;
      public String title = "";
      public String description = "";
   }

   /** Acceleration (m/s²) above which a movement counts as a shake, and the least time between two. */
   static final float SHAKE_ACCELERATION = 15f;
   static final long SHAKE_INTERVAL = 1000;

   private final BaseActivity activity;
   private final RequestParams action;
   private final TextView resultView;
   private final Shaker shaker = new Shaker();
   /**
    * Starting at minus the interval lets the first shake through at once: at uptime 500 ms, 500 -
    * (-1000) = 1500, which is at least 1000.
    */
   private long lastShake = -SHAKE_INTERVAL;

   public CShakeView(BaseActivity activity, RequestParams action) {
      super(activity);
      this.activity = activity;
      this.action = action;
      setOrientation(VERTICAL);
      TextView hint = new TextView(activity);
      hint.setText(R.string.shake_hint);
      addView(hint);
      resultView = new TextView(activity);
      addView(resultView);
   }

   public static Shaker getShaker(CShakeView view) {
      return view.shaker;
   }

   @Override
   protected void onAttachedToWindow() {
      super.onAttachedToWindow();
      SensorManager manager = (SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE);
      // The listener is registered on attach and removed again in onDetachedFromWindow, so
      // readings arrive only while the view is on screen.
      manager.registerListener(this, manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
   }

   @Override
   protected void onDetachedFromWindow() {
      ((SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE)).unregisterListener(this);
      super.onDetachedFromWindow();
   }

   public void onSensorChanged(SensorEvent event) {
      float x = event.values[0], y = event.values[1], z = event.values[2];
      long now = SystemClock.uptimeMillis();
      // The accelerometer's values include gravity, so a phone at rest reads about 9.8 and does
      // not count. For example, (10, 8, 6) gives √200 ≈ 14.1, which is no shake, while (12, 9, 6)
      // gives √261 ≈ 16.2, which is a shake if a second has passed.
      if (Math.sqrt(x * x + y * y + z * z) > SHAKE_ACCELERATION && now - lastShake >= SHAKE_INTERVAL) {
         // The time is recorded before the request starts, so readings over the next second are
         // ignored even if the request fails.
         lastShake = now;
         new CShakeHelper(this).runShake();
      }
   }

   public void onAccuracyChanged(Sensor sensor, int accuracy) {
   }

   /** Asks the server for one shake's answer, one request at a time. */
   public final class Shaker {
      private boolean loading;

      public void shake() {
         // A shake that arrives while a request is still out is dropped, not queued.
         if (loading) {
            return;
         }
         loading = true;
         resultView.setText(R.string.loading);
         new AsyncTask<Void, Void, ShakeResult>() {
            @Override
            protected ShakeResult doInBackground(Void... params) {
               try {
                  return ApiHelper.shake(activity, action.actionParam);
               } catch (Exception e) {
                  ApiHelper.logError("CShakeView", action.actionParam, e);
                  // Null tells onPostExecute that the server could not be reached.
                  return null;
               }
            }

            @Override
            protected void onPostExecute(ShakeResult result) {
               // The flag is cleared before the outcome is handled, so the next shake is accepted
               // after success and failure alike.
               loading = false;
               if (result == null || !result.status.success) {
                  resultView.setText("");
                  // With no answer at all, the dialog shows the connection-failure text and has no
                  // status; otherwise it shows the server's own message and status.
                  DialogHelper.showMessage(activity, result == null ? activity.getString(R.string.server_conn_fail) : result.status.message, result == null ? null : result.status);
               } else {
                  resultView.setText(result.title + "\n" + result.description);
               }
            }
         }.execute();
      }
   }
}
