/*
 * Runs as a main program through JUnitCore. It starts StandInServer and sets up the main activity
 * under Robolectric, then idles the main looper 100 times with 30 ms sleeps. It prints the shown
 * TextView texts and draws a 480x800 screenshot, then stops the server.
 */
package standin;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import cn.ralrotra.client3044419.main;

/**
 * The start command: runs the app in its host, Robolectric, against the stand-in server. It starts
 * the server and the home screen, lets its loading finish, prints the texts on screen and writes
 * target/screenshot.png. Not a test.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {
   public static void main(String[] args) {
      Result result = new JUnitCore().run(Launcher.class);
      result.getFailures().forEach(f -> System.err.println(f.getTrace()));
      System.exit(result.wasSuccessful() ? 0 : 1);
   }

   @Test
   public void run() throws Exception {
      StandInServer server = new StandInServer().start();
      try {
         main home = Robolectric.buildActivity(main.class).setup().get();
         View root = home.getWindow().getDecorView();
         for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(30);
         }
         print(root);
         root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
         root.layout(0, 0, 480, 800);
         Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
         root.draw(new Canvas(bitmap));
         try (FileOutputStream out = new FileOutputStream("target/screenshot.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
         }
         System.out.println("screenshot: target/screenshot.png");
      } finally {
         server.stop();
      }
   }

   private static void print(View view) {
      if (view instanceof TextView && view.isShown()) {
         System.out.println(((TextView) view).getText());
      }
      if (view instanceof ViewGroup) {
         for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i));
         }
      }
   }
}
