/*
 * Keeps the detail page and forwards each click to setTab with index 1, so one instance can serve
 * several views.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3044419.view.WeShopDetailPageView;

/**
 * Switches the detail page to tab 1, the description, whichever view was clicked.
 */
public final class DescriptionTabClickListener implements View.OnClickListener {
	
	private WeShopDetailPageView page;

	public DescriptionTabClickListener(WeShopDetailPageView parent) {
		this.page = parent;
	}

	@Override
	public final void onClick(View view) {
		page.setTab(1);
	}
}
