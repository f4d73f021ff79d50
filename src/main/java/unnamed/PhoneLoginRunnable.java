/*
 * Performs the phone-and-code login on a worker thread. It reads the two inputs, requests the
 * login URL and parses a LoginResult. On success it sets the global user, the login string and the
 * "login" preferences before posting the success runnable to the UI handler. A failed status posts
 * the fail runnable, and any exception posts a connection-failure message, so the UI only ever
 * changes through the handler.
 */
package unnamed;

import android.content.Context;

import cn.ralrotra.client3044419.BaseActivity;
import cn.ralrotra.client3044419.MyApplication;
import cn.ralrotra.client3044419.R;
import cn.ralrotra.client3044419.view.WeShopLoginView;

/**
 * Logs in with phone and code off the UI thread and posts the outcome back through the UI handler.
 */
final class PhoneLoginRunnable implements Runnable {
   /**
    * Gives access to the login view, from which the activity, inputs and UI handler are fetched.
    */
   final PhoneLoginClickListener parent;

   PhoneLoginRunnable(PhoneLoginClickListener parent) {
      this.parent = parent;
   }

   @Override
   public final void run() {
      try {
         BaseActivity activity = WeShopLoginView.getActivity(parent.loginView);
         // The inputs are read when the worker runs, not when the button was tapped.
         String phone = WeShopLoginView.getPhoneInput(parent.loginView).getText().toString();
         String code = WeShopLoginView.getCodeInput(parent.loginView).getText().toString();
         // Phone and code go into the URL as typed, without encoding.
         String url = ApiConfig.getBaseUrl(activity, "") + "/weshop/login/WsUserLoginByPhone." + ApiConfig.extension + "?phone=" + phone + "&code=" + code + ApiConfig.getCommonParams(activity);
         HttpResponse response = HttpClient.request(activity, url, 0, true, false);
         // A response whose status is unsuccessful still parses, so the status decides between the
         // two posts.
         LoginResult result = new LoginResult(response);
         if (result.status.success) {
            // The global user is set here on the worker thread before the success runnable closes
            // the screen.
            MyApplication.userInfo = result.userInfo;
            MyApplication.loggedIn = true;
            // The session is kept as the passport login (LoginTask) keeps it.
            ApiConfig.loginStr = result.userToken;
            // The username is stored alongside the token, and commit blocks this worker thread,
            // not the UI thread.
            activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit().putString("loginstr", result.userToken).putString("username", result.userName).commit();
            // Posted only after the globals and preferences are written, so the success runnable
            // sees the user as logged in.
            WeShopLoginView.getUiHandler(parent.loginView).post(new PhoneLoginSuccessRunnable(this, result));
         }
         else {
            // Nothing is written on failure; the screen stays as it was, apart from the toast.
            WeShopLoginView.getUiHandler(parent.loginView).post(new PhoneLoginFailRunnable(this, result));
         }
      } catch (Exception e) {
         e.printStackTrace();
         final BaseActivity activity = WeShopLoginView.getActivity(parent.loginView);
         // The activity is fetched again here because the try block's variable is out of scope; it
         // is captured as final for the lambda.
         WeShopLoginView.getUiHandler(parent.loginView).post(() -> WeShopLoginView.showMessage(parent.loginView, activity, activity.getString(R.string.server_conn_fail)));
      }
   }
}
