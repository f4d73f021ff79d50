/*
 * Shared base for the Robolectric tests. One StandInServer is started before each test class and
 * stopped after it, and the static helpers let tests wait for asynchronous results. until drains
 * the main looper, checks a condition and sleeps briefly, and repeats this for up to 15 seconds.
 * nextStarted builds on until to read the intents a screen starts, and the texts helpers collect
 * visible TextView text from a view tree, an activity or the latest dialog.
 */
package cn.ralrotra.client3044419;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

/** Runs the app under Robolectric against the stand-in server, started in-process. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
   /**
    * Static, so one server serves every test in a subclass. A test that calls stop() must start it
    * again, as browsesNearbyShopsPageByPage does in a finally block.
    */
   protected static StandInServer server;

   @BeforeClass
   public static void startServer() throws Exception {
      server = new StandInServer().start();
   }

   @AfterClass
   public static void stopServer() {
      server.stop();
   }

   /** Runs the main thread's work and waits for background loading until condition holds. */
   public static void until(BooleanSupplier condition) {
      // The deadline uses wall-clock time because loading runs on real background threads. Each
      // pass idles the main looper first, so results those threads post back are delivered before
      // the condition is checked.
      for (long end = System.currentTimeMillis() + 15000; System.currentTimeMillis() < end;) {
         shadowOf(Looper.getMainLooper()).idle();
         if (condition.getAsBoolean()) {
            return;
         }
         try {
            // The short pause lets background threads make progress without a busy spin. The
            // interrupt is rethrown unchecked because until declares no checked exceptions.
            Thread.sleep(20);
         } catch (InterruptedException e) {
            throw new RuntimeException(e);
         }
      }
      // Reached only when 15 seconds pass without the condition holding, so the test fails instead
      // of hanging.
      fail("timed out waiting");
   }

   /** The next activity that activity starts, once its loading (if any) has started it. */
   public static android.content.Intent nextStarted(Activity activity) {
      // getNextStartedActivity removes the intent from the queue, so a second call would return a
      // later intent or null. The one-element array keeps the intent the lambda consumed.
      android.content.Intent[] next = new android.content.Intent[1];
      until(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
      return next[0];
   }

   /** The texts shown under view, in order. */
   public static List<String> texts(View view) {
      List<String> texts = new ArrayList<String>();
      // Only visible TextViews are collected, but the visibility of groups is not checked, so
      // visible children of a hidden group still count. Recursion is depth-first, so texts come
      // out in layout-tree order.
      if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
         texts.add(((TextView) view).getText().toString());
      }
      if (view instanceof ViewGroup) {
         for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
         }
      }
      return texts;
   }

   public static List<String> texts(Activity activity) {
      return texts(activity.getWindow().getDecorView());
   }

   /** The texts of the dialog shown last, or an empty list. */
   public static List<String> dialogTexts() {
      Dialog dialog = ShadowDialog.getLatestDialog();
      // A dismissed dialog can still be the latest one, so isShowing is checked to avoid returning
      // its stale texts.
      return dialog == null || !dialog.isShowing() ? new ArrayList<String>() : texts(dialog.getWindow().getDecorView());
   }
}
