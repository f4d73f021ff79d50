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
      contentLayout.removeAllViews();
      contentLayout.addView(getLayoutInflater().inflate(R.layout.reg, contentLayout, false));
      EditText username = (EditText) findViewById(R.id.reg_username);
      EditText password = (EditText) findViewById(R.id.reg_password);
      findViewById(R.id.reg_btn).setOnClickListener(v -> {
         String u = username.getText().toString().trim();
         String p = password.getText().toString().trim();
         if (u.length() > 0 && p.length() > 0) {
            new Thread(() -> register(u, p)).start();
         }
      });
   }

   private void register(String u, String p) {
      String message;
      try {
         LoginResponse response = new LoginResponse(HttpClient.request(this, ApiConfig.getBaseUrl(this, "") + "/passport/UserReg."
               + ApiConfig.extension + "?u=" + URLEncoder.encode(u) + "&p=" + URLEncoder.encode(p) + ApiConfig.getCommonParams(this), 0, false, true));
         message = response.status.message;
         if (response.status.success) {
            ApiConfig.loginStr = response.loginString;
            SharedPreferences.Editor editor = getSharedPreferences("login", 0).edit();
            editor.putString("loginstr", response.loginString);
            editor.putString("username", u);
            editor.commit();
            setResult(RESULT_OK);
            finish();
         }
      } catch (Exception e) {
         message = getString(R.string.server_conn_fail);
      }
      String shown = message;
      runOnUiThread(() -> Toast.makeText(this, shown, Toast.LENGTH_SHORT).show());
   }
}
