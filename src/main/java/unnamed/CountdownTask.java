/*
 * Counts down on a background thread from the given number of seconds and shows each value on the
 * login view's send-code button. The button stays disabled from onPreExecute until onPostExecute
 * enables it again and restores its label.
 */
package unnamed;

import android.os.AsyncTask;

import cn.ralrotra.client3044419.R;
import cn.ralrotra.client3044419.view.WeShopLoginView;

public final class CountdownTask extends AsyncTask<Integer, Integer, Void> {
   private WeShopLoginView loginView;
   
   CountdownTask(WeShopLoginView loginView) {
      super();
      this.loginView = loginView;
   }

   @Override
   protected final Void doInBackground(Integer... params) {
      return countDown(params);
   }
   
   @Override
   protected final void onPostExecute(Void result) {
      WeShopLoginView.getSendCodeButton(loginView).setEnabled(true);
      WeShopLoginView.getSendCodeButton(loginView).setText(R.string.login_send_code);
   }
   
   @Override
   protected final void onProgressUpdate(Integer[] values) {
      // The '#' in the timer string is replaced by the remaining seconds.
      WeShopLoginView.getSendCodeButton(loginView).setText(WeShopLoginView.getActivity(loginView).getString(R.string.login_code_timer).replace("#", String.valueOf(values[0])));
   }
   
   @Override
   protected final void onPreExecute() {
      WeShopLoginView.getSendCodeButton(loginView).setEnabled(false);
   }

   private Void countDown(Integer... params) {
      // Counts down to zero inclusive, so a start of 60 publishes 61 values and takes about 61
      // seconds.
      for (int i = params[0]; i >= 0; i--) {
         publishProgress(i);
         try {
            Thread.sleep(1000);
         } catch (InterruptedException e) {
            e.printStackTrace();
         }
      }
      return null;
   }
}
