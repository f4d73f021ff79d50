/*
 * Sends the old and new passwords as a URL-encoded form to the passport password-edit endpoint and
 * reports the server's message on the activity's handler. On success it blanks the stored password
 * in the "login" preferences and finishes the activity; any exception is posted to the handler
 * instead.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import cn.ralrotra.client3044419.ChangePasswordActivity;

import java.net.URLEncoder;

final class ChangePasswordTask implements Runnable {

    final ChangePasswordClickListener listener;

    ChangePasswordTask(ChangePasswordClickListener listener) {
        this.listener = listener;
    }

    public final void run() {
        try {
            final String oldPasswordString = listener.oldPassword.getText()
                    .toString();
            final String newPasswordString = listener.newPassword.getText()
                    .toString();
            ChangePasswordActivity activity = listener.changePasswordView.activity;
            String url = ApiConfig.getBaseUrl(activity, "") + "/passport/UserPswEdit." + ApiConfig.extension + "?"
                    + ApiConfig.getCommonParams(activity);
            // Each value is URL-encoded so characters such as & or = inside a password cannot
            // split the form fields.
            String form = "OldPassWord=" + URLEncoder.encode(oldPasswordString) + "&NewPassWord=" + URLEncoder.encode(newPasswordString);
            LoginResponse response = new LoginResponse(HttpClient.upload(activity, url, form.getBytes("UTF-8")));
            String message = response.status.message;
            // The message is posted whether or not the change succeeded, so the user always sees
            // the server's reply.
            ChangePasswordActivity.getHandler(
                    listener.changePasswordView.activity).post(new PasswordMessageRunnable(this, message));
            if (response.status.success) {
                SharedPreferences.Editor editor = listener.changePasswordView.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
                editor.putString("password", "");
                editor.commit();
                //如果修改成功关闭窗口
                listener.changePasswordView.activity.finish();
            }
        } catch (final Exception exception) {
            ChangePasswordActivity.getHandler(listener.changePasswordView.activity).post(new PasswordErrorRunnable(this, exception));
        }
    }
}
