/*
 * Loads a nearby shop's details by location id in an AsyncTask and then either launches a detail
 * activity or adds a detail view to a given container. The loading dialog is created and shown in
 * the constructor, so it appears as soon as the task is built, and onPostExecute dismisses it.
 * When the device is offline or the request throws, the background step returns null, and
 * onPostExecute reports that as a failed load.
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
import cn.ralrotra.client3044419.view.WeShopAroundDetailView;

public final class AroundShopDetailTask extends AsyncTask
{
  private RequestParams actionItem;
  private Context context;
  /**
   * Decides the outcome in onPostExecute. A value of 0 starts the activity, 1 starts it for result
   * with code 60234, any other non-negative value builds the intent without launching it, and a
   * negative value inlines a detail view into container.
   */
  private int launchType;
  private Intent intent;
  private int locId;
  private LoadingDialog progressDialog;
  /**
   * Left null unless the request completes, so when offline the method returns null and the
   * failure message follows the offline message.
   */
  private AroundShopDetailResult result;
  private LayoutRelative container;
  private RelativeLayout.LayoutParams layoutParams;
  private DynamicInnerItem innerItem;
  
  public AroundShopDetailTask(Context context, RequestParams actionItem, int launchType, int locId, DynamicInnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams)
  {
    this.actionItem = actionItem;
    this.context = context;
    this.launchType = launchType;
    this.innerItem = innerItem;
    this.container = container;
    this.layoutParams = layoutParams;
    this.locId = locId;
    this.progressDialog = LoadingDialog.create(context);
    this.progressDialog.show();
  }
  
  private AroundShopDetailResult loadShopDetail()
  {
    try
    {
      if (NetworkUtil.isNetworkAvailable(this.context))
      {
        String url = ApiConfig.getBaseUrl(this.context, "") + "/weshop/shoploc/wslocdetails." + ApiConfig.extension + "?locId=" + this.locId + ApiConfig.getCommonParams(this.context);
        this.result = new AroundShopDetailResult(HttpClient.request(this.context, url, 0, true, false));
      }
      else
      {
        // The message is shown on the UI thread.
        ((Activity)this.context).runOnUiThread(new Runnable() {
          public void run() {
            DialogHelper.showMessage((Activity)AroundShopDetailTask.this.context, AroundShopDetailTask.this.context.getString(R.string.around_offline), null);
          }
        });
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
      this.progressDialog.dismiss();
    }
    return this.result;
  }
  
  protected final Object doInBackground(Object[] params)
  {
    return loadShopDetail();
  }
  
  protected final void onPostExecute(Object data)
  {
    AroundShopDetailResult detailResult = (AroundShopDetailResult)data;
    // A null result and a result without a detail both count as failure and show the detail-fail
    // message.
    if ((detailResult != null) && (detailResult.detail != null))
    {
      if (this.launchType >= 0)
      {
        ApiHelper.logDebug("ZhuiDebug", "ActionHandle  shopDetail...." + this.actionItem.actionId);
        ApiHelper.logDebug("ZhuiDebug", "ActionHandle  shopDetail...." + detailResult);
        this.intent = new Intent(this.context, BaseActivity.class);
        this.intent.putExtra("AroundShopDetail", detailResult.detail);
        this.intent.putExtra("ActionItem", this.actionItem);
        this.intent.putExtra("ZID", this.actionItem.zid);
        this.intent.putExtra("ActionID", this.actionItem.actionId);
        this.intent.putExtra("SourceID", this.actionItem.sourceId);
        this.intent.putExtra("ActionParam", this.actionItem.actionParam);
        this.intent.putExtra("InnerItem", this.innerItem);
        // Without keepHistory the activity is started with FLAG_ACTIVITY_NO_HISTORY, so it is not
        // kept on the back stack after the user leaves it.
        if (!this.actionItem.keepHistory)
          this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        if (this.launchType == 0)
          this.context.startActivity(this.intent);
        else if (this.launchType == 1)
          ((Activity)this.context).startActivityForResult(this.intent, 60234);
      }
      else
      {
        WeShopAroundDetailView detailView = new WeShopAroundDetailView(this.context);
        detailView.setLayoutParams(this.layoutParams);
        // The inline branch casts the context to BaseActivity, so this path needs the task to have
        // been built with one.
        detailView.setData((BaseActivity)this.context, detailResult.detail);
        this.container.addView(detailView);
      }
    }
    else
    {
      DialogHelper.showMessage((Activity)this.context, this.context.getString(R.string.around_detail_fail), null);
    }
    // Dismissed here on every outcome, including the offline case, where the background step did
    // not dismiss it.
    this.progressDialog.dismiss();
    super.onPostExecute(detailResult);
  }
}
