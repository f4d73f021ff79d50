/*
 * Handles clicks in two steps. While the panel is hidden, a click shows it and slides it in. A
 * later click opens order confirmation with the chosen SKU and count when the network is
 * available; without a network it does nothing.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import cn.ralrotra.client3044419.view.WeShopDetailPageView;

public final class DetailPanelClickListener implements View.OnClickListener {
   private WeShopDetailPageView detailView;
   
   public DetailPanelClickListener(WeShopDetailPageView detailView) {
      this.detailView = detailView;
   }

   @Override
   public final void onClick(View view) {
      if (WeShopDetailPageView.isPanelHidden(detailView)) {
         WeShopDetailPageView.getPanel(detailView).setVisibility(View.VISIBLE);
         // setRotation exists only from Honeycomb on, so on older devices the arrow stays
         // unturned.
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            WeShopDetailPageView.getArrowView(detailView).setRotation(180);
         }
         // slides the panel in from its full height in steps of 15
         new PanelAnimTask(detailView).execute(new Integer[]{Math.abs(WeShopDetailPageView.getPanel(detailView).getHeight()), 15});
      }
      else if (NetworkUtil.isNetworkAvailable(WeShopDetailPageView.getActivity(detailView))) {
         // The selection is appended to the action's own parameter string: actionParam 'id=3' with
         // SKU 5 and count 2 gives 'id=3&SkuID=5&BuyCount=2'.
         String param = WeShopDetailPageView.getActionItem(detailView).actionParam + "&SkuID=" + WeShopDetailPageView.getSkuId(detailView) + "&BuyCount=" + WeShopDetailPageView.getCountPicker(detailView).getValue();
         RequestParams confirmParams = new RequestParams();
         confirmParams.actionId = ActionCodes.ORDER_CONFIRM;
         confirmParams.actionParam = param;
         DialogHelper.openAction(WeShopDetailPageView.getActivity(detailView), confirmParams, null);
      }
   }
}
