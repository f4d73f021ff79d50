package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.ralrotra.client3044419.R;
import cn.ralrotra.client3044419.view.WeShopLoginView;

/**
 * Checks the phone field, then sends the code request and starts the 60-second resend countdown.
 */
public final class SendCodeClickListener implements View.OnClickListener {
   final WeShopLoginView loginView;
   
   public SendCodeClickListener(WeShopLoginView loginView) {
      this.loginView = loginView;
   }

   @Override
   public final void onClick(View view) {
      if (WeShopLoginView.getPhoneInput(loginView).getText().length() == 0) {
         Toast.makeText(WeShopLoginView.getActivity(loginView), R.string.login_phone_empty, Toast.LENGTH_LONG).show();
      }
      else if (WeShopLoginView.getPhoneInput(loginView).getText().length() != 11) {
         Toast.makeText(WeShopLoginView.getActivity(loginView), R.string.login_phone_format, Toast.LENGTH_LONG).show();
      }
      else {
         new Thread(new SendCodeRunnable(this)).start();
         // The countdown starts immediately rather than after the request succeeds, so the button
         // stays disabled even if sending fails. It runs beside the app's other tasks, not before them.
         new CountdownTask(loginView).executeOnExecutor(android.os.AsyncTask.THREAD_POOL_EXECUTOR, 60);
      }
   }
}
