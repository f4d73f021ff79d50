/*
 * Toggles the detail page's folding panel on click and ignores clicks while a PanelAnimTask runs,
 * since that task sets the animating flag. Opening makes the panel visible first, turns the arrow
 * to 180 degrees and animates by the panel height in steps of 15. Closing turns the arrow to 360
 * and uses steps of -22, which skips the bounce.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import cn.ralrotra.client3044419.view.WeShopDetailPageView;

public final class PanelToggleListener  implements View.OnClickListener {

	private WeShopDetailPageView page;

	public PanelToggleListener(WeShopDetailPageView parent) {
		this.page = parent;
	}

	@Override
	public final void onClick(View view) {
		if ((!WeShopDetailPageView.isAnimating(page))) {
			if (WeShopDetailPageView.isPanelHidden(page)) {
				WeShopDetailPageView.getPanel(page).setVisibility(View.VISIBLE);
				// View.setRotation exists only from API 11, so older devices keep the arrow
				// unturned.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
					WeShopDetailPageView.getArrowView(page).setRotation(180.0F);
				}
				new PanelAnimTask(page)
						.execute(new Integer[] {
								Integer.valueOf(Math
										.abs(WeShopDetailPageView.getPanel(page).getHeight())),
								Integer.valueOf(15) });
			} else {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
					WeShopDetailPageView.getArrowView(page).setRotation(360.0F);
				}
				new PanelAnimTask(page)
						.execute(new Integer[] {
								Integer.valueOf(Math
										.abs(WeShopDetailPageView.getPanel(page).getHeight())),
										Integer.valueOf(-22) });
			}
		}
	}
}
