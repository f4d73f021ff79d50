/*
 * Shows a non-cancellable loading dialog as soon as it is built, then fetches the web-mode
 * settings for action.sourceId in the background. Back on the UI thread, it either shows an error
 * message or starts HtmlModeActivity with the settings and their ad info as extras.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import cn.ralrotra.client3044419.HtmlModeActivity;
import cn.ralrotra.client3044419.R;

/** Opens the browser mode (ActionCodes.HTML_MODE): loads its settings (action.sourceId), then starts it. */
public final class HtmlModeLaunchTask extends AsyncTask<Object, Object, WebModeInfo> {
   private final Context context;
   private final RequestParams action;
   private final LoadingDialog dialog;

   public HtmlModeLaunchTask(Context context, RequestParams action) {
      this.context = context;
      this.action = action;
      // The dialog is shown in the constructor, so the task has to be constructed on the UI
      // thread.
      dialog = LoadingDialog.create(context);
      dialog.show();
   }

   @Override
   protected WebModeInfo doInBackground(Object... params) {
      try {
         return ApiHelper.loadWebMode(context, action.sourceId);
      } catch (Exception e) {
         ApiHelper.logError("HtmlMode", action.sourceId, e);
         return null;
      }
   }

   @Override
   protected void onPostExecute(WebModeInfo info) {
      dialog.dismiss();
      if (info == null || !info.status.success) {
         // context is cast to Activity here, so it must be an Activity whenever the load fails. A
         // null result shows the generic failure text, and a refused one shows the server's
         // message.
         DialogHelper.showMessage((Activity) context, info == null ? context.getString(R.string.server_conn_fail) : info.status.message, null);
         return;
      }
      context.startActivity(new Intent(context, HtmlModeActivity.class).putExtra("WebModeInfo", info).putExtra("advInfo", info.advInfo));
   }
}
