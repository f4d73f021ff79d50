/*
 * Builds the send-code URL from the base address, the phone number typed in the login view and the
 * common parameters. It then requests that URL and turns the response's StatusInfo object into a
 * StatusInfo.
 */
package unnamed;

import cn.ralrotra.client3044419.BaseActivity;
import cn.ralrotra.client3044419.R;
import cn.ralrotra.client3044419.view.WeShopLoginView;

/**
 * Sends the phone code request on a worker thread. Only a failure, or a failed request, is reported back.
 */
final class SendCodeRunnable implements Runnable {
   final SendCodeClickListener parent;

   SendCodeRunnable(SendCodeClickListener parent) {
      this.parent = parent;
   }

   @Override
   public final void run() {
      try {
         BaseActivity activity = WeShopLoginView.getActivity(parent.loginView);
         String phone = WeShopLoginView.getPhoneInput(parent.loginView).getText().toString();
         String url = ApiConfig.getBaseUrl(activity, "") + "/weshop/login/WsUserLoginSendPhoneCode." + ApiConfig.extension + "?phone=" + phone + ApiConfig.getCommonParams(activity);
         HttpResponse response = HttpClient.request(activity, url, 0, true, false);
         StatusInfo result = new StatusInfo(response.getObject("StatusInfo"));
         // A failed status is shown through ShowSendResultRunnable on the UI handler, because the
         // message touches views.
         if (!result.success) {
            WeShopLoginView.getUiHandler(parent.loginView).post(new ShowSendResultRunnable(this, result));
         }
      } catch (Exception e) {
         e.printStackTrace();
         // Any exception, whether from the request or from reading the response, posts the generic
         // server connection message instead.
         final BaseActivity activity = WeShopLoginView.getActivity(parent.loginView);
         WeShopLoginView.getUiHandler(parent.loginView).post(() -> WeShopLoginView.showMessage(parent.loginView, activity, activity.getString(R.string.server_conn_fail)));
      }
   }
}
