package unnamed;

import android.view.View;

import cn.ralrotra.client3044419.view.WeShopDetailPageView;

/**
 * Switches the detail page to tab 2, whichever view was clicked.
 */
public final class TabTwoClickListener implements View.OnClickListener {
	
	private WeShopDetailPageView page;

	public TabTwoClickListener(WeShopDetailPageView parent) {
		this.page = parent;
	}

	@Override
	public final void onClick(View paramView) {
		page.setTab(2);
	}
}
