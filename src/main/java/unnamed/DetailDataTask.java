/*
 * AsyncTask that shows the dialog before loading, fetches the detail on a background thread, and
 * decides on the UI thread what to do with it. A null action means a reload. In that case the
 * activity must be a BaseActivity, whose intent receives the new data before its current action is
 * shown again in its content layout.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;

import cn.ralrotra.client3044419.BaseActivity;
import cn.ralrotra.client3044419.R;

/**
 * Loads an item's detail page, then opens it for action, or, without an action, shows it anew on
 * the activity's screen (a reload).
 */
public final class DetailDataTask extends AsyncTask<Object, Void, WeShopDetailData> {
   private final Activity activity;
   private final Dialog dialog;
   private final RequestParams action;
   private final String detailId;

   public DetailDataTask(Activity activity, Dialog dialog, RequestParams action, String detailId) {
      this.activity = activity;
      this.dialog = dialog;
      this.action = action;
      this.detailId = detailId;
   }

   @Override
   protected void onPreExecute() {
      dialog.show();
   }

   @Override
   protected WeShopDetailData doInBackground(Object... params) {
      try {
         return ApiHelper.loadItemDetail(activity, detailId);
      } catch (Exception e) {
         // A failure is logged and turned into null, which onPostExecute shows as a connection
         // failure.
         ApiHelper.logError("DetailDataTask", detailId, e);
         return null;
      }
   }

   @Override
   protected void onPostExecute(WeShopDetailData data) {
      dialog.dismiss();
      if (data == null || !data.status.success) {
         // Null data has no status to pass, so only the connection-failure text is shown. A
         // refused load passes its status as well.
         DialogHelper.showMessage(activity, data == null ? activity.getString(R.string.server_conn_fail) : data.status.message, data == null ? null : data.status);
      } else if (action != null) {
         Intent intent = new Intent(activity, BaseActivity.class);
         intent.putExtra("ActionItem", action);
         intent.putExtra("WeShopDetailData", data);
         activity.startActivity(intent);
      } else {
         BaseActivity page = (BaseActivity) activity;
         page.getIntent().putExtra("WeShopDetailData", data);
         page.showAction(page.actionItem, page.contentLayout);
      }
   }
}
