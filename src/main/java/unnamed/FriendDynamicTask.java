/*
 * Fetches the first page of friend dynamics, 20 items, on a background thread. Depending on
 * displayMode, it then opens them in a new BaseActivity screen or adds an inline
 * WeShopFriendDynamicView to the given container. The constructor creates and shows the loading
 * dialog, so it appears as soon as the task is built. onPostExecute dismisses it on every path.
 * The result travels through the field that loadList sets, not the value handed to onPostExecute.
 * The context is cast to Activity for messages and starts, and to BaseActivity inline, so it must
 * be one.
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
import cn.ralrotra.client3044419.view.WeShopFriendDynamicView;

public final class FriendDynamicTask extends
		AsyncTask<Object, Object, DynamicListResult> {
	private Context context;
	private DynamicListResult result;
	private RequestParams actionItem;
	private int displayMode;
	private Intent intent;
	private LoadingDialog progressDialog;
	private DynamicInnerItem innerItem;
	private LayoutRelative container;
	private RelativeLayout.LayoutParams layoutParams;

	@Override
	protected final DynamicListResult doInBackground(Object... params) {
		return loadList();
	}

	@Override
	protected final void onPostExecute(DynamicListResult result) {
		// A null field means the request threw and left the field unset. A false success flag
		// shows the server's own status message instead.
		if (this.result != null)
			if (this.result.status.success) {
				if (displayMode >= 0) {
					this.intent = new Intent(this.context,
							BaseActivity.class);
					this.intent.putExtra("FriendDynamicList",
							this.result);
					this.intent.putExtra("ActionItem", this.actionItem);
					this.intent.putExtra("ZID", this.actionItem.zid);
					this.intent.putExtra("ActionID",
							this.actionItem.actionId);
					this.intent.putExtra("SourceID",
							this.actionItem.sourceId);
					this.intent.putExtra("ActionParam",
							this.actionItem.actionParam);
					this.intent.putExtra("InnerItem",
							this.innerItem);
					// setFlags replaces any flags set earlier on this intent.
					if (!this.actionItem.keepHistory)
						this.intent
								.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					// Mode 0 starts the screen plainly. Mode 1 starts it for result with request
					// code 60234, so the calling activity's onActivityResult receives the answer.
					if (displayMode == 0)
						this.context.startActivity(this.intent);
					else if (displayMode == 1) {
						((Activity) this.context)
								.startActivityForResult(this.intent, 60234);
					}
				} else {
					// A negative mode opens no new screen: the list view is built here, given the
					// stored layout params and the result, and appended to the container.
					WeShopFriendDynamicView view = new WeShopFriendDynamicView(
							context);
					view.setLayoutParams(this.layoutParams);
					view.setData((BaseActivity) this.context,
							this.result);
					container.addView(view);
				}
			} else
				DialogHelper.showMessage((Activity) this.context,
						this.result.status.message, this.result.status);
		else {
			DialogHelper.showMessage(((Activity) this.context)
					,context.getString(R.string.common_server_err_2), null);
		}
		this.progressDialog.dismiss();
		super.onPostExecute(result);
	}

	public FriendDynamicTask(Context context,
			RequestParams actionItem, int displayMode,
			DynamicInnerItem innerItem,
			LayoutRelative container,
			RelativeLayout.LayoutParams layoutParams) {
		this.context = context;
		this.actionItem = actionItem;
		this.displayMode = displayMode;
		this.innerItem = innerItem;
		this.container = container;
		this.layoutParams = layoutParams;
		this.progressDialog = LoadingDialog.create(context);
		this.progressDialog.show();
	}

	/**
	 * Any exception is printed and the dialog dismissed here. The method then returns whatever the
	 * field held, null on a first failed run.
	 */
	private DynamicListResult loadList() {
		try {
			this.result = ApiHelper.getDynamicList(this.context, 1, 20);
		} catch (Exception e) {
			e.printStackTrace();
			progressDialog.dismiss();
		}
		return this.result;
	}
}
