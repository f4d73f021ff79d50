/*
 * Update callback that makes its CListFullView reload by calling the view's static reload helper.
 */
package unnamed;

import cn.ralrotra.client3044419.view.CListFullView;

public final class CListFullLoadListener implements UpdateCallback {

	private CListFullView view;

	public CListFullLoadListener(CListFullView view) {
		this.view = view;
	}

	@Override
	public final void onUpdate() {
		CListFullView.reload(this.view);
	}

}
