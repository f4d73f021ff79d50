package unnamed;

import android.view.View;

import cn.ralrotra.client3044419.view.WeShopDetailPageView;

/**
 * Switches the detail page to its first tab, index 0, on any click.
 */
public final class DetailTabClickListener implements View.OnClickListener {
   private WeShopDetailPageView detailView;
   
   public DetailTabClickListener(WeShopDetailPageView detailView) {
      this.detailView = detailView;
   }

   @Override
   public final void onClick(View view) {
      detailView.setTab(0);
   }

}
