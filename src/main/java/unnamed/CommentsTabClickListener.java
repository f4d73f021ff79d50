/*
 * Holds the detail page and forwards every click to its setTab, so one instance can be set on
 * several views.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3044419.view.WeShopDetailPageView;

/**
 * Switches the detail page to its first tab, index 0 (the comments), on any click.
 */
public final class CommentsTabClickListener implements View.OnClickListener {
   private WeShopDetailPageView detailView;
   
   public CommentsTabClickListener(WeShopDetailPageView detailView) {
      this.detailView = detailView;
   }

   @Override
   public final void onClick(View view) {
      detailView.setTab(0);
   }

}
