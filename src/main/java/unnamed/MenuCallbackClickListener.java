/*
 * Click handler for the menu's back entry that calls the menu bar's back callback and does nothing
 * when none is set.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3044419.view.BaseMenuBar;

final class MenuCallbackClickListener implements View.OnClickListener {

	private MenuItemAdapter adapter;

	MenuCallbackClickListener(MenuItemAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View v) {
		if (BaseMenuBar.getBackCallback(adapter.menuBar) != null) {
			BaseMenuBar.getBackCallback(adapter.menuBar).onBack();
		}
	}

}
