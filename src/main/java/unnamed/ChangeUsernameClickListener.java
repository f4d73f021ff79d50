/*
 * Changes the signed-in user's name. A click reads both fields, and a background thread sends them
 * as a query to the passport edit endpoint. The server's message is then posted back as a toast
 * through the activity's handler. On success the new name replaces "username" in the "login"
 * preferences before the screen closes.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import java.net.URLEncoder;

import cn.ralrotra.client3044419.ChangeUsernameActivity;
import cn.ralrotra.client3044419.R;

/** Sends the old and new user name to the passport server and shows its answer; success keeps the new name and closes the screen. */
final class ChangeUsernameClickListener implements View.OnClickListener {
   private final ChangeUsernameActivity activity;
   private final EditText oldName;
   private final EditText newName;

   ChangeUsernameClickListener(ChangeUsernameView view, ChangeUsernameActivity activity, EditText oldName, EditText newName) {
      this.activity = activity;
      this.oldName = oldName;
      this.newName = newName;
   }

   @Override
   public void onClick(View v) {
      // Both names are trimmed and read on the UI thread before the worker starts, so the thread
      // never touches the EditText views.
      String oldUsername = oldName.getText().toString().trim();
      String newUsername = newName.getText().toString().trim();
      new Thread(() -> change(oldUsername, newUsername)).start();
   }

   private void change(String oldUsername, String newUsername) {
      String message;
      try {
         String url = ApiConfig.getBaseUrl(activity, "") + "/passport/UserNameEdit." + ApiConfig.extension + "?OldUserName="
               + URLEncoder.encode(oldUsername) + "&NewUserName=" + URLEncoder.encode(newUsername) + ApiConfig.getCommonParams(activity);
         // Any exception here, whether from building the URL, the request or the parsing, falls to
         // the catch and shows the connection-failure string instead.
         LoginResponse response = new LoginResponse(HttpClient.request(activity, url, 0, false, true));
         message = response.status.message;
         if (response.status.success) {
            activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit().putString("username", newUsername).commit();
            activity.finish();
         }
      } catch (Exception e) {
         message = activity.getString(R.string.server_conn_fail);
      }
      // A final copy is needed because message is assigned on several paths, and the lambda can
      // only capture an effectively final local.
      String shown = message;
      ChangeUsernameActivity.getHandler(activity).post(() -> Toast.makeText(activity, shown, Toast.LENGTH_SHORT).show());
   }
}
