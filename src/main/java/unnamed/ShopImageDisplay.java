/*
 * Runnable that puts the result's bitmap into the shop detail page's image view, found through the
 * loader's view field.
 */
package unnamed;

import cn.ralrotra.client3044419.view.WeShopDetailPageView;

/** Shows the fetched shop image. */
final class ShopImageDisplay implements Runnable {
   private final ShopImageLoader loader;
   private final ImageResult result;

   ShopImageDisplay(ShopImageLoader loader, ImageResult result) {
      this.loader = loader;
      this.result = result;
   }

   @Override
   public void run() {
      WeShopDetailPageView.getImageView(loader.view).setImageBitmap(result.bitmap);
   }
}
