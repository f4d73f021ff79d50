/*
 * Checks connectivity off the UI thread, then opens an action on the UI thread: in a new
 * BaseActivity, for a result, or inside a container of the current screen. When no network is
 * available it shows a connection-failure message instead. The context must be an Activity for the
 * message and the result path, and a BaseActivity for the container path.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.ralrotra.client3044419.BaseActivity;
import cn.ralrotra.client3044419.R;
import cn.ralrotra.client3044419.component.LayoutRelative;

/**
 * Opens an action whose screen loads its own data, once the network is up: mode 0 starts it, mode 1
 * starts it for a result (request code 60234), a negative mode shows it in the container. Without a
 * network it says so instead.
 */
public final class NetworkTask extends AsyncTask<Object, Object, Boolean> {
   private final Context context;
   private final RequestParams params;
   private final int mode;
   /**
    * Passed to the new screen as the "InnerItem" extra; it may be null, as PaidOrdersClickListener
    * passes it.
    */
   private final DynamicInnerItem innerItem;
   /**
    * Only read when mode is negative; the positive modes ignore it.
    */
   private final LayoutRelative container;

   public NetworkTask(Context context, RequestParams params, int mode, DynamicInnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
      this.context = context;
      this.params = params;
      this.mode = mode;
      this.innerItem = innerItem;
      this.container = container;
   }

   @Override
   protected Boolean doInBackground(Object... args) {
      // Runs on the background thread and yields only true or false, so onPostExecute never gets
      // null.
      return NetworkUtil.isNetworkAvailable(context);
   }

   @Override
   protected void onPostExecute(Boolean available) {
      if (!available) {
         // A null listener argument is passed, so the message is only shown.
         DialogHelper.showMessage((Activity) context, context.getString(R.string.server_conn_fail), null);
      } else if (mode < 0) {
         ((BaseActivity) context).showAction(params, container);
      } else {
         // The new screen receives the action and the inner item as extras.
         Intent intent = new Intent(context, BaseActivity.class);
         intent.putExtra("ActionItem", params);
         intent.putExtra("InnerItem", innerItem);
         // Any mode other than 0 that is not negative starts for a result. For example, mode 1 and
         // mode 5 both call startActivityForResult with 60234.
         if (mode == 0) {
            context.startActivity(intent);
         } else {
            ((Activity) context).startActivityForResult(intent, 60234);
         }
      }
   }
}
