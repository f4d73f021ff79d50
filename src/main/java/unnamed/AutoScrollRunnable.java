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
		while (true) {
			try {
				Thread.sleep(3000L);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			// The position is read before moving. Forward mode calls next() and flips direction at
			// the last picture; the other mode calls previous() and flips at 0 or below.
			int index = WeShopDetailPageView.getGallery(page).getSelectedItemPosition();
			WeShopDetailPageView.setScrolling(page, false);
			if (WeShopDetailPageView.isForward(page)) {
				WeShopDetailPageView.getGallery(page).next();
				if (index >= WeShopDetailPageView.getDetailData(page).pictures.urls.size() - 1) {
					WeShopDetailPageView.setForward(page, !WeShopDetailPageView.isForward(page));
				}
			} else {
				WeShopDetailPageView.getGallery(page).previous();
				if (index <= 0)
					WeShopDetailPageView.setForward(page, !WeShopDetailPageView.isForward(page));
			}
		}
	}
}
