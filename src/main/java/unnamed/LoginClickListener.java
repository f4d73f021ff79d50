/*
 * On click, reads the username and password fields and trims both. It starts LoginTask on a new
 * thread only when neither is empty.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.ralrotra.client3044419.LoginActivity;

final class LoginClickListener implements View.OnClickListener {

	final LoginView view;

	private EditText username;

	private EditText password;

	LoginClickListener(LoginView view, LoginActivity activity,
			EditText username, EditText password) {
		this.view = view;
		this.username = username;
		this.password = password;
	}

	public final void onClick(View v) {

		String username = this.username.getText().toString().trim();
		String password = this.password.getText().toString().trim();
		// Blank input returns silently, without any message to the user.
		if(username==null || password==null || username.equals("") || password.equals("")){
			return;
		}
		new Thread(new LoginTask(this, username, password)).start();
	}
}
