/*
 * Update callback that asks its CListFullView to reload, making the same call as
 * CListFullLoadListener.
 */
package unnamed;

import cn.ralrotra.client3044419.view.CListFullView;

public final class CListFullRetryListener implements UpdateCallback {

	private CListFullView view;

	public CListFullRetryListener(CListFullView view) {
		this.view = view;
	}

	@Override
	public final void onUpdate() {
		CListFullView.reload(this.view);
	}

}
