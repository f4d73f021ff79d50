package cn.ralrotra.client3044419;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;

import org.junit.Test;
import org.robolectric.Robolectric;

import cn.ralrotra.client3044419.view.ModulePageView;

public class PagesTest extends AppTestBase {
   /** The first view of class type under view, or null. */
   static <T extends View> T find(View view, Class<T> type) {
      if (type.isInstance(view)) {
         return type.cast(view);
      }
      for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
         T found = find(((ViewGroup) view).getChildAt(i), type);
         if (found != null) {
            return found;
         }
      }
      return null;
   }

   static Button button(View view, String text) {
      for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
         Button found = button(((ViewGroup) view).getChildAt(i), text);
         if (found != null) {
            return found;
         }
      }
      return view instanceof Button && ((Button) view).getText().toString().equals(text) ? (Button) view : null;
   }

   /** Starts the app and waits for the home's first tab, a module page. */
   static main home() {
      main home = Robolectric.buildActivity(main.class).setup().get();
      until(() -> button(home.contentLayout, "活动专题") != null);
      return home;
   }

   /** Builds the activity that activity started last. */
   static BaseActivity next(BaseActivity activity) {
      Intent intent = shadowOf(activity).getNextStartedActivity();
      return Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
   }

   @Test
   public void theHomeShowsAModulePageWhoseModuleOpensAnHtmlPage() {
      main home = home();
      assertTrue(find(home.contentLayout, ModulePageView.class).isShown());
      button(home.contentLayout, "活动专题").performClick();
      until(() -> shadowOf(home).peekNextStartedActivity() != null);
      BaseActivity page = next(home);
      shadowOf(page.getMainLooper()).idle();
      WebView web = find(page.contentLayout, WebView.class);
      assertEquals("活动专题", page.titleView.getText().toString());
      assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("春季活动"));
      assertEquals("http://127.0.0.1:18080", shadowOf(web).getLastLoadDataWithBaseURL().baseUrl);
   }

   @Test
   public void aPageTheServerLacksShowsItsMessage() {
      main home = home();
      button(home.contentLayout, "不存在的页面").performClick();
      until(() -> dialogTexts().contains("页面不存在：gone"));
      assertEquals(null, shadowOf(home).getNextStartedActivity());
   }
}
