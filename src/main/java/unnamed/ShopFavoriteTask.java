/*
 * Runs the favourite request for a shop off the UI thread, passing the action's actionParam as it
 * is, then shows the server's message. Any exception is logged and turns into null, which shows
 * the connection failure text instead.
 */
package unnamed;

import android.os.AsyncTask;

import cn.ralrotra.client3044419.BaseActivity;
import cn.ralrotra.client3044419.R;

/** Action 200010: adds the shop of action ("&shopId=..") to the user's favourites and shows the answer. */
public final class ShopFavoriteTask extends AsyncTask<Object, Void, StatusInfo> {
   private final BaseActivity activity;
   private final RequestParams action;

   public ShopFavoriteTask(BaseActivity activity, RequestParams action) {
      this.activity = activity;
      this.action = action;
   }

   @Override
   protected StatusInfo doInBackground(Object... params) {
      try {
         return ApiHelper.favoriteShop(activity, action.actionParam);
      } catch (Exception e) {
         ApiHelper.logError("ShopFavoriteTask", action.actionParam, e);
         return null;
      }
   }

   @Override
   protected void onPostExecute(StatusInfo status) {
      // The status object is passed on too, and it is null when the request failed.
      DialogHelper.showMessage(activity, status == null ? activity.getString(R.string.server_conn_fail) : status.message, status);
   }
}
