/*
 * Click handler that holds the detail page it was built with and forwards every click to
 * setTab(2).
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3044419.view.WeShopDetailPageView;

/**
 * Switches the detail page to tab 2, the shop block, whichever view was clicked.
 */
public final class ShopTabClickListener implements View.OnClickListener {
	
	private WeShopDetailPageView page;

	public ShopTabClickListener(WeShopDetailPageView parent) {
		this.page = parent;
	}

	@Override
	public final void onClick(View view) {
		page.setTab(2);
	}
}
