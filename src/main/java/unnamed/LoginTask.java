/*
 * Performs the login request off the UI thread, passing the username and password as URL-encoded
 * query parameters to the passport login endpoint. On success it keeps the returned login string
 * in ApiConfig.loginStr and in the "login" preferences along with the username. It then blanks the
 * stored password and closes the activity with RESULT_OK. Failures and exceptions are posted to
 * the activity's handler.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import cn.ralrotra.client3044419.LoginActivity;

import java.net.URLEncoder;

final class LoginTask implements Runnable {

	final LoginClickListener listener;

	private String username;

	private String password;

	LoginTask(LoginClickListener listener, String username, String password) {
		this.listener = listener;
		this.username = username;
		this.password = password;
	}

	public final void run() {
		try {
			LoginActivity activity = listener.view.activity;
			String urlString = ApiConfig.getBaseUrl(activity, "") + "/passport/UserLogin." + ApiConfig.extension + "?u="
					+ URLEncoder.encode(username) + "&p=" + URLEncoder.encode(password)
					+ ApiConfig.getCommonParams(activity);

			LoginResponse response = new LoginResponse(HttpClient.request(activity, urlString, 0, false, true));

			// Only a failed status or an exception reaches the handler; a successful login shows
			// nothing before finishing.
			if (response.status.success) {
				ApiConfig.loginStr = response.loginString;
				SharedPreferences.Editor editor = listener.view.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
				editor.putString("loginstr", response.loginString);
				editor.putString("username", username);
				editor.putString("password", "");
				editor.commit();
				listener.view.activity.setResult(LoginActivity.RESULT_OK);
				listener.view.activity.finish();
			} else {
				LoginActivity.getHandler(listener.view.activity).post(
						new LoginFailureRunnable(this, response));
			}
		} catch (Exception e) {
			LoginActivity.getHandler(listener.view.activity).post(
					new LoginErrorRunnable(this, e));
		}

	}
}
