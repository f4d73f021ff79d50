package cn.ralrotra.client3044419;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import unnamed.ApiConfig;
import unnamed.DialogHelper;
import unnamed.RequestParams;

public class DetailTest extends AppTestBase {
   private main home;

   @Before
   public void signIn() throws Exception {
      JSONObject account = server.data.getJSONObject("account");
      if (!account.has("users")) {
         account.put("users", new JSONArray().put(new JSONObject().put("userId", 1001).put("userName", "小明"))
               .put(new JSONObject().put("userId", 1002).put("userName", "小王")));
         account.put("sessions", new JSONObject().put("s1001", "1001").put("s1002", "1002"));
      }
      ApiConfig.loginStr = "s1001";
      home = Robolectric.buildActivity(main.class).setup().get();
   }

   /** Runs action as the app does, from the home screen, and starts the screen it opens. */
   private BaseActivity open(RequestParams action) {
      DialogHelper.openAction(home, action, null);
      Intent[] next = new Intent[1];
      until(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
      return Robolectric.buildActivity(BaseActivity.class, next[0]).setup().get();
   }

   private BaseActivity comments(int code, String query) {
      RequestParams action = new RequestParams();
      action.actionId = code;
      action.actionParam = query;
      return open(action);
   }

   private static ListView list(BaseActivity screen) {
      return (ListView) screen.findViewById(R.id.comment_list);
   }

   @Test
   public void commentListShowsTheItemsCommentsNewestFirst() {
      BaseActivity screen = comments(223, "&itemId=5&shopId=3");
      until(() -> texts(screen).contains("欢迎选购"));
      assertTrue(texts(screen).indexOf("味道很好闻") < texts(screen).indexOf("欢迎选购"));
      assertFalse(texts(screen).contains("薄荷款清凉"));
   }

   @Test
   public void sendingACommentPutsItFirst() throws Exception {
      BaseActivity screen = comments(223, "&itemId=6&shopId=3");
      until(() -> texts(screen).contains("薄荷款清凉"));
      ((EditText) screen.findViewById(R.id.comment_input)).setText("很清爽");
      screen.findViewById(R.id.comment_send).performClick();
      until(() -> texts(list(screen)).contains("很清爽"));
      assertTrue(texts(list(screen)).indexOf("很清爽") < texts(list(screen)).indexOf("薄荷款清凉"));
      assertEquals("", ((EditText) screen.findViewById(R.id.comment_input)).getText().toString());
   }
}
