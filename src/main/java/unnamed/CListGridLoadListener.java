/*
 * Update callback that makes its CListGridImgTxtView reload through the view's static reload
 * helper.
 */
package unnamed;

import cn.ralrotra.client3044419.view.CListGridImgTxtView;

public final class CListGridLoadListener implements UpdateCallback {

	private CListGridImgTxtView view;

	public CListGridLoadListener(CListGridImgTxtView view) {
		this.view = view;
	}

	@Override
	public final void onUpdate() {
		CListGridImgTxtView.reload(this.view);
	}

}
