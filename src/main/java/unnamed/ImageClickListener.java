/*
 * Opens the user home page for the person behind a tapped picture, through DialogHelper.openAction
 * on the detail page's activity.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3044419.view.WeShopDetailPageView;

final class ImageClickListener implements View.OnClickListener {

	private ImageGridAdapter adapter;
	private PicItem item;

	ImageClickListener(ImageGridAdapter adapter, PicItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View view) {
		RequestParams requestParams = new RequestParams();
		requestParams.actionId = ActionCodes.USER_HOME_PAGE;
		// The parameter is a query fragment that begins with "&", so uid 42 gives "&hpUid=42".
		requestParams.actionParam = "&hpUid=" + this.item.uid;
		DialogHelper.openAction(WeShopDetailPageView.getActivity(this.adapter.page), requestParams, null);
	}
}
