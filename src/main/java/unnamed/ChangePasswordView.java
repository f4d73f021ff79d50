/*
 * Builds the change-password screen. It inflates its layout into this view, wires the submit
 * button to a ChangePasswordClickListener holding the old and new password fields, and sets the
 * activity header title. The activity field is package-visible because ChangePasswordTask reaches
 * the activity through it.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client3044419.ChangePasswordActivity;
import cn.ralrotra.client3044419.R;

public final class ChangePasswordView extends RelativeLayout {

    final ChangePasswordActivity activity;

    public ChangePasswordView(ChangePasswordActivity activity, Context context) {
        super(context);
        this.activity = activity;

        inflate(context, R.layout.change_password, this);
        EditText oldPasswordField = (EditText) findViewById(R.id.change_password_old);
        EditText newPasswordField = (EditText) findViewById(R.id.change_password_new);
        TextView submitButton = (TextView) findViewById(R.id.change_password_btn);
        submitButton.setOnClickListener(new ChangePasswordClickListener(this, activity, oldPasswordField, newPasswordField));
        activity.setHeader(getResources().getString(R.string.change_password), null);
    }
}
