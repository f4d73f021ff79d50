/*
 * Registers a new account. The button sends the trimmed user name and password to register on a
 * worker thread, and register calls the passport server's UserReg. On success the login string is
 * kept in ApiConfig and in the "login" preferences, and the activity reports RESULT_OK and
 * finishes. Either way the server's message, or a connection failure text, is shown as a toast.
 */
package cn.ralrotra.client3044419;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import java.net.URLEncoder;

import unnamed.ApiConfig;
import unnamed.HttpClient;
import unnamed.LoginResponse;

/** Registers a user name and password with the passport server and signs in as that user. */
public class RegActivity extends BaseActivity {
   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setHeader(getString(R.string.register), null);
      // The base content is cleared so that only the registration form shows.
      contentLayout.removeAllViews();
      contentLayout.addView(getLayoutInflater().inflate(R.layout.reg, contentLayout, false));
      EditText usernameField = (EditText) findViewById(R.id.reg_username);
      EditText passwordField = (EditText) findViewById(R.id.reg_password);
      findViewById(R.id.reg_btn).setOnClickListener(v -> {
         String username = usernameField.getText().toString().trim();
         String password = passwordField.getText().toString().trim();
         // If either field is empty after trimming, the tap does nothing.
         if (username.length() > 0 && password.length() > 0) {
            new Thread(() -> register(username, password)).start();
         }
      });
   }

   private void register(String username, String password) {
      String message;
      try {
         // Both values are URL-encoded into the query, followed by the common parameters; any
         // exception from the request or from parsing the response falls to the catch below.
         LoginResponse response = new LoginResponse(HttpClient.request(this, ApiConfig.getBaseUrl(this, "") + "/passport/UserReg."
               + ApiConfig.extension + "?u=" + URLEncoder.encode(username) + "&p=" + URLEncoder.encode(password) + ApiConfig.getCommonParams(this), 0, false, true));
         message = response.status.message;
         if (response.status.success) {
            ApiConfig.loginStr = response.loginString;
            // The login string and user name are committed before the result is set and the screen
            // finishes.
            SharedPreferences.Editor editor = getSharedPreferences("login", MODE_PRIVATE).edit();
            editor.putString("loginstr", response.loginString);
            editor.putString("username", username);
            editor.commit();
            setResult(RESULT_OK);
            finish();
         }
      } catch (Exception e) {
         message = getString(R.string.server_conn_fail);
      }
      // A copy for the lambda, because message is assigned in two places and so is not effectively
      // final.
      String shown = message;
      // The toast is posted to the UI thread because register runs on a worker thread.
      runOnUiThread(() -> Toast.makeText(this, shown, Toast.LENGTH_SHORT).show());
   }
}
