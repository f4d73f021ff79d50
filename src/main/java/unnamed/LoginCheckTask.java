/*
 * Checks the login in the background and, on success, stores the returned user id, name and token
 * in MyApplication's static fields. doInBackground builds the check URL from ApiConfig and parses
 * the HttpClient response into a LoginResult kept in the result field. onPostExecute then runs on
 * the UI thread with that same object.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;

import cn.ralrotra.client3044419.MyApplication;
import cn.ralrotra.client3044419.R;

public final class LoginCheckTask extends AsyncTask {

    private Context context;

    private LoginResult result = null;

    public LoginCheckTask(Context context) {
        this.context = context;
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return requestLogin();
    }

    @Override
    protected void onPostExecute(Object result) {
        LoginResult login = (LoginResult) result;
        // Null means the request or the parsing threw, and the error dialog then needs the context
        // to be an Activity.
        if (login != null) {
            // A non-null result whose status is not success changes nothing and shows no message.
            if (login.status.success) {
                MyApplication.userId = this.result.userId;
                MyApplication.userName = this.result.userName;
                MyApplication.userToken = this.result.userToken;
            }
        } else {
            DialogHelper.showMessage((Activity) context,
                    context.getString(R.string.server_error), null);
        }
        super.onPostExecute(result);
    }

    private LoginResult requestLogin() {
        try {
            String url = ApiConfig.getBaseUrl(context, "") + "/weshop/login/WsUserLoginCheck."
                    + ApiConfig.extension + "?" + ApiConfig.getCommonParams(context);
            result = new LoginResult(HttpClient.request(context, url, 0, true, false));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

}
