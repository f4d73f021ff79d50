/*
 * Plays one media address in a MediaPlayer that draws its picture on a SurfaceView. onCreate
 * resolves the "ActionItem" action's requestPath against the server's base URL, wires the play
 * button, seek bar and close button to listeners, and starts preparing asynchronously;
 * PreparedListener is called once the player is ready. The player, handler, single-thread
 * scheduler and views are exposed through static getters. onDestroy stops the scheduler and
 * releases the player.
 */
package cn.ralrotra.client3044419;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import unnamed.ApiConfig;
import unnamed.MediaPlayerCloseListener;
import unnamed.MediaSeekBarListener;
import unnamed.PlayPauseClickListener;
import unnamed.PreparedListener;
import unnamed.RequestParams;

/**
 * Plays a video or sound (the "ActionItem" action's requestPath, on the server unless absolute):
 * play and pause, a seek bar, the time played, close.
 */
public class MediaPlayerActivity extends Activity implements SurfaceHolder.Callback {
   private final MediaPlayer player = new MediaPlayer();
   private final Handler handler = new Handler();
   /**
    * One background thread for timed work; shutdownNow in onDestroy ends it.
    */
   private final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
   private ImageButton playButton;
   private View loadingView;
   private TextView timeView;
   private TextView titleView;
   private SeekBar seekBar;

   public static MediaPlayer getPlayer(MediaPlayerActivity activity) {
      return activity.player;
   }

   public static ImageButton getPlayButton(MediaPlayerActivity activity) {
      return activity.playButton;
   }

   public static View getLoadingView(MediaPlayerActivity activity) {
      return activity.loadingView;
   }

   public static TextView getTimeView(MediaPlayerActivity activity) {
      return activity.timeView;
   }

   public static TextView getTitleView(MediaPlayerActivity activity) {
      return activity.titleView;
   }

   public static ScheduledExecutorService getScheduler(MediaPlayerActivity activity) {
      return activity.scheduler;
   }

   public static Handler getHandler(MediaPlayerActivity activity) {
      return activity.handler;
   }

   public static SeekBar getSeekBar(MediaPlayerActivity activity) {
      return activity.seekBar;
   }

   /** ms as minutes and seconds, "m:ss". */
   public static String formatTime(int ms) {
      int seconds = ms / 1000;
      // Seconds are truncated and zero-padded to two digits, and minutes are not capped: 75500 ms
      // gives 75 s and "1:15", and 3725000 ms gives "62:05".
      return seconds / 60 + ":" + (seconds % 60 < 10 ? "0" : "") + seconds % 60;
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.media_player);
      MyApplication.navigator.attach(this);
      playButton = (ImageButton) findViewById(R.id.media_play);
      loadingView = findViewById(R.id.media_loading);
      timeView = (TextView) findViewById(R.id.media_time);
      titleView = (TextView) findViewById(R.id.media_title);
      seekBar = (SeekBar) findViewById(R.id.media_seek);
      playButton.setOnClickListener(new PlayPauseClickListener(this));
      seekBar.setOnSeekBarChangeListener(new MediaSeekBarListener(this));
      findViewById(R.id.media_close).setOnClickListener(new MediaPlayerCloseListener(this));
      ((SurfaceView) findViewById(R.id.media_surface)).getHolder().addCallback(this);
      // The "ActionItem" extra is required: without it, action is null and reading requestPath
      // throws.
      RequestParams action = (RequestParams) getIntent().getSerializableExtra("ActionItem");
      // A path starting with "/" is prefixed with the base URL for the action's serverKey;
      // anything else is played as given.
      String url = action.requestPath.startsWith("/") ? ApiConfig.getBaseUrl(this, action.serverKey) + action.requestPath : action.requestPath;
      try {
         // The listener is set before prepareAsync, so it is in place when preparation ends.
         player.setOnPreparedListener(new PreparedListener(this));
         player.setDataSource(url);
         // Returns at once; the screen stays up while the media loads.
         player.prepareAsync();
      } catch (Exception e) {
         // A bad data source leaves the player unprepared and shows the load error, with the
         // address, in the title.
         titleView.setText(getString(R.string.load_error) + ": " + url);
      }
   }

   @Override
   public void surfaceCreated(SurfaceHolder holder) {
      // Video frames reach the screen only while the surface exists; surfaceDestroyed detaches it.
      player.setDisplay(holder);
   }

   @Override
   public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
   }

   @Override
   public void surfaceDestroyed(SurfaceHolder holder) {
      player.setDisplay(null);
   }

   @Override
   protected void onDestroy() {
      // Pending scheduled tasks are cancelled before the player is released, and then the
      // navigator is told that the screen is gone.
      scheduler.shutdownNow();
      player.release();
      MyApplication.navigator.back();
      super.onDestroy();
   }
}
