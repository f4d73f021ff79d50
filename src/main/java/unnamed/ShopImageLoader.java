/*
 * Downloads the shop's image from its imageInfo url. On success it posts a ShopImageDisplay to the
 * view's image view. A failure reported by the server is dropped, and a thrown one is only logged.
 */
package unnamed;

import cn.ralrotra.client3044419.view.WeShopDetailPageView;

public final class ShopImageLoader implements Runnable {
	final WeShopDetailPageView view;
	
	public  ShopImageLoader(WeShopDetailPageView view) {
		this.view = view;
	}

	@Override
    public final void run() {
        try {
        	ImageResult imageResult = ApiHelper.fetchImage(view.getContext(), WeShopDetailPageView.getShopData(view).shop.imageInfo.url);
	        if (imageResult.status.success) {
	        	WeShopDetailPageView.getImageView(view).post(new ShopImageDisplay(this, imageResult));
        	}
        }
        catch (Exception e) {
        	e.printStackTrace();
        } 
    }
	
}
