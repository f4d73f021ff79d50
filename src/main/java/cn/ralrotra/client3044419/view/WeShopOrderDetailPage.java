/*
 * Shows an order's detail as a list: an OrderLoadTask fetches it with the action's parameter and,
 * on success, sets a WeShopOrderDetailAdapter built from this list, the activity and the data.
 */
package cn.ralrotra.client3044419.view;

import android.widget.ListView;

import cn.ralrotra.client3044419.BaseActivity;
import unnamed.ApiHelper;
import unnamed.OrderDetailData;
import unnamed.OrderLoadTask;
import unnamed.RequestParams;
import unnamed.WeShopOrderDetailAdapter;

/** An order's detail: its products with their actions, and its summary and total. */
public class WeShopOrderDetailPage extends ListView {
   public WeShopOrderDetailPage(BaseActivity activity, RequestParams action) {
      super(activity);
      new OrderLoadTask<OrderDetailData>(activity, () -> ApiHelper.loadOrderDetail(activity, action.actionParam), d -> d.status,
            d -> setAdapter(new WeShopOrderDetailAdapter(this, activity, d))).execute();
   }
}
