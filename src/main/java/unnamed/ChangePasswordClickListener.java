/*
 * Holds the two password fields and, on click, runs ChangePasswordTask on a new thread so the
 * network request stays off the UI thread. The task reads the fields and the view through this
 * listener's package fields.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.ralrotra.client3044419.ChangePasswordActivity;

final class ChangePasswordClickListener implements View.OnClickListener {

    final ChangePasswordView changePasswordView;

    final EditText oldPassword;

    final EditText newPassword;

    ChangePasswordClickListener(ChangePasswordView view,
                                ChangePasswordActivity activity, EditText oldPasswordField,
                                EditText newPasswordField) {
        this.changePasswordView = view;
        this.oldPassword = oldPasswordField;
        this.newPassword = newPasswordField;
    }

    @Override
    public final void onClick(View v) {
        new Thread(new ChangePasswordTask(this)).start();
    }
}
