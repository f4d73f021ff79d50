/*
 * Builds the login screen. It inflates the login layout into this view, attaches a
 * LoginClickListener with the username and password fields to the submit button, and sets the
 * header title. LoginTask reaches the activity through the package-visible activity field.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client3044419.LoginActivity;
import cn.ralrotra.client3044419.R;

public final class LoginView extends RelativeLayout {

    final LoginActivity activity;

    public LoginView(LoginActivity activity, Context context) {
        super(context);
        this.activity = activity;

        inflate(context, R.layout.login, this);
        EditText usernameField = (EditText) findViewById(R.id.login_username);
        EditText passwordField = (EditText) findViewById(R.id.login_password);
        TextView submitButton = (TextView) findViewById(R.id.login_btn);
        submitButton.setOnClickListener(new LoginClickListener(this, activity, usernameField, passwordField));
        activity.setHeader(getResources().getString(R.string.login), null);
    }
}
