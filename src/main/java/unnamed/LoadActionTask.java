/*
 * Loads a home page result for an action in the background. When it arrives, it either opens
 * BaseActivity with the result or embeds a WeShopPersonalCenterView built from it in the given
 * container. A loading dialog is shown in the constructor and dismissed in onPostExecute, so the
 * task has to be created on the UI thread. The fetched page is kept in a field, and that field is
 * what onPostExecute reads.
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
import cn.ralrotra.client3044419.view.WeShopPersonalCenterView;

public final class LoadActionTask extends AsyncTask<Object, Object, HomePageResult> {
   private Context context;
   private DynamicInnerItem innerItem;
   private HomePageResult result;
   private Intent intent;
   private LoadingDialog dialog;
   private LayoutRelative container;
   private RequestParams params;
   /**
    * 0 starts the activity, 1 starts it for a result, and a negative value embeds the page in
    * container using layoutParams.
    */
   private int mode;
   private RelativeLayout.LayoutParams layoutParams;

   public LoadActionTask(Context context, RequestParams params, int mode, DynamicInnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
      this.context = context;
      this.params = params;
      this.mode = mode;
      this.innerItem = innerItem;
      this.container = container;
      this.layoutParams = layoutParams;
      dialog = LoadingDialog.create(context);
      dialog.show();
   }

   @Override
   protected final HomePageResult doInBackground(Object... args) {
      return fetchPage(); 
   }
    
   @Override
   protected final void onPostExecute(HomePageResult result) {
      if (this.result != null) {
         if (this.result.status.success) {
            // a negative mode embeds the page in the container instead of opening an activity
            if (mode >= 0) {
               intent = new Intent(context, BaseActivity.class);
               intent.putExtra("HomePage", this.result);
               intent.putExtra("ActionItem", this.params);
               intent.putExtra("ZID", this.params.zid);
               intent.putExtra("ActionID", this.params.actionId);
               intent.putExtra("SourceID", this.params.sourceId);
               intent.putExtra("ActionParam", this.params.actionParam);
               intent.putExtra("InnerItem", this.innerItem);
               // Without keepHistory the opened activity gets FLAG_ACTIVITY_NO_HISTORY and leaves
               // the back stack once the user navigates away.
               if (this.params.keepHistory) {}
               else {
                  intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
               }
               // Mode 1 casts context to Activity and uses request code 60234, which the caller's
               // onActivityResult must match.
               if (mode == 0) {
                  context.startActivity(intent);
               }
               else if (mode == 1) {
                  ((Activity)context).startActivityForResult(intent, 60234);
               }
            }
            else {
               WeShopPersonalCenterView view = new WeShopPersonalCenterView(context);
               view.setLayoutParams(layoutParams);
               view.bindData((BaseActivity)context, params, this.result);
               container.addView(view);
            }
         }
         else {
            // A failed status shows its own message; this cast, like the others here, needs
            // context to be an Activity.
            DialogHelper.showMessage((Activity)context, this.result.status.message, this.result.status);
         }
      }
      else {
         DialogHelper.showMessage((Activity)context, context.getString(R.string.server_conn_fail), null);
      }
      dialog.dismiss();
      super.onPostExecute(result);
   }

   private HomePageResult fetchPage() {
      try {
         // On an exception result stays null, which onPostExecute reports as a server connection
         // failure.
         result = ApiHelper.loadHomePage(context, params.actionParam, 1, 20);
      } catch (Exception e) {
         e.printStackTrace();
         dialog.dismiss();
      }
      return result;
   }
}
