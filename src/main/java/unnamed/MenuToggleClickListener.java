/*
 * Click handler that forwards each click to toggle() on its BaseMenuBar, as the main-menu entry
 * also does before navigating.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3044419.view.BaseMenuBar;

public final class MenuToggleClickListener implements View.OnClickListener {

	private BaseMenuBar menuBar;

	public MenuToggleClickListener(BaseMenuBar menu) {
		menuBar = menu;
	}

	@Override
	public final void onClick(View v) {
		menuBar.toggle();
	}

}
