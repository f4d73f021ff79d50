/*
 * Passes an order to the stored WeShopMyOrderView for display through its showOrder method.
 */
package unnamed;

import cn.ralrotra.client3044419.view.WeShopMyOrderView;

public class WeShopOrderHelper {

    public final WeShopMyOrderView view;

    public WeShopOrderHelper(WeShopMyOrderView view) {
        this.view = view;
    }

    public void showOrder(WeShopOrder order) {
        view.showOrder(order);
    }
}
