/*
 * Tracks a menu-show animation on a BaseMenuBar: the animating flag is raised at start, and at the
 * end the menu is marked shown before the flag is cleared, mirroring MenuHideAnimationListener.
 */
package unnamed;

import android.view.animation.Animation;

import cn.ralrotra.client3044419.view.BaseMenuBar;

public final class MenuShowAnimationListener implements
		Animation.AnimationListener {

	private BaseMenuBar menuBar;

	public MenuShowAnimationListener(BaseMenuBar menu) {
		menuBar = menu;
	}

	@Override
	public final void onAnimationStart(Animation animation) {
		BaseMenuBar.setAnimating(menuBar, true);
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		BaseMenuBar.setShown(menuBar, true);
		BaseMenuBar.setAnimating(menuBar, false);
	}

}
