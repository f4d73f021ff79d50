package unnamed;

import android.view.View;

import cn.ralrotra.client3044419.view.WeShopDetailPageView;

/**
 * Switches the detail page to tab 1, whichever view was clicked.
 */
public final class TabOneClickListener implements View.OnClickListener {
	
	private WeShopDetailPageView page;

	public TabOneClickListener(WeShopDetailPageView parent) {
		this.page = parent;
	}

	@Override
	public final void onClick(View paramView) {
		page.setTab(1);
	}
}
