/*
 * Robolectric tests of the home activity main: one checks that the tab labels the app receives
 * appear on screen. The other points the home data at another account, so an error dialog shows
 * and the content layout stays empty.
 */
package cn.ralrotra.client3044419;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

public class MainTest extends AppTestBase {
   @Test
   public void showsTheHomeTabsFromTheServer() {
      main home = Robolectric.buildActivity(main.class).setup().get();
      until(() -> texts(home).contains("我的"));
      assertTrue(texts(home).containsAll(java.util.Arrays.asList("首页", "发现", "我的")));
      assertTrue(home.findViewById(android.R.id.content).isShown());
   }

   @Test
   public void aFailedAnswerShowsItsMessage() throws Exception {
      JSONObject home = server.data.getJSONObject("home");
      home.put("acct", "other");
      try {
         main activity = Robolectric.buildActivity(main.class).setup().get();
         until(() -> dialogTexts().contains("未知的应用"));
         assertEquals(0, texts(activity.contentLayout).size());
      } finally {
         // Restores the shared home data so later tests see the original account.
         home.put("acct", "3044419");
      }
   }
}
