package unnamed;

import cn.ralrotra.client3044419.view.WeShopDetailPageView;

/**
 * 轮播线程
 * 
 */
public final class AutoScrollRunnable implements Runnable {

	private WeShopDetailPageView page;

	public AutoScrollRunnable(WeShopDetailPageView parent) {
		page = parent;
	}

	@Override
	public final void run() {
		// The carousel turns until its screen is destroyed or the thread is interrupted.
		while (!WeShopDetailPageView.getActivity(page).isDestroyed()) {
			try {
				Thread.sleep(3000L);
			} catch (InterruptedException e) {
				return;
			}
			// The position is read before moving. Forward mode calls next() and flips direction when
			// that move reaches the last picture; the other mode calls previous() and flips when it
			// reaches 0.
			int index = WeShopDetailPageView.getGallery(page).getSelectedItemPosition();
			WeShopDetailPageView.setScrolling(page, false);
			if (WeShopDetailPageView.isForward(page)) {
				WeShopDetailPageView.getGallery(page).next();
				if (index + 1 >= WeShopDetailPageView.getDetailData(page).pictures.urls.size() - 1) {
					WeShopDetailPageView.setForward(page, !WeShopDetailPageView.isForward(page));
				}
			} else {
				WeShopDetailPageView.getGallery(page).previous();
				if (index - 1 <= 0)
					WeShopDetailPageView.setForward(page, !WeShopDetailPageView.isForward(page));
			}
		}
	}
}
