/*
 * Applies a finished shop load to the screen. On success it copies the server's page index and
 * count, creates the shop list adapter on first use or refreshes it, and passes the page info to
 * the activity. It then clears the loading flag. On failure it shows the status message, and the
 * loading flag stays set.
 */
package unnamed;

import cn.ralrotra.client3044419.view.WeShopAroundView;

public final class AroundShopsUpdater
  implements Runnable
{
  private WeShopAroundView view;

  public AroundShopsUpdater(WeShopAroundView aroundView)
  {
    this.view = aroundView;
  }

  @Override
  public final void run()
  {
    ApiHelper.logDebug("ZhuiDebug", "aroundShops.size()=" + WeShopAroundView.getShops(this.view).size());

    if (WeShopAroundView.getResult(this.view).status.success)
    {
      if (WeShopAroundView.getResult(this.view).pager != null) {
        WeShopAroundView.setPageIndex(this.view, WeShopAroundView.getResult(this.view).pager.pageIndex);
        WeShopAroundView.setPageCount(this.view, WeShopAroundView.getResult(this.view).pager.pageCount);
      }

      // The adapter is built once over the shared shop list, so each later load only needs
      // notifyDataSetChanged to show the shops appended to that list.
      if (WeShopAroundView.getShopAdapter(this.view) == null) {
        ShopListAdapter adapter = new ShopListAdapter(this.view, WeShopAroundView.getActivity(this.view), WeShopAroundView.getScrollListener(this.view), WeShopAroundView.getShops(this.view), WeShopAroundView.getShopListView(this.view));
        WeShopAroundView.setShopAdapter(this.view, adapter);
        WeShopAroundView.getShopListView(this.view).setAdapter(WeShopAroundView.getShopAdapter(this.view));
      }
      else {
        WeShopAroundView.getShopAdapter(this.view).notifyDataSetChanged();
      }

      WeShopAroundView.getActivity(this.view).applyPageInfo(WeShopAroundView.getResult(this.view).pageInfo);

      WeShopAroundView.setLoading(this.view, false);
    }
    else
    {
      WeShopAroundView.showError(this.view, WeShopAroundView.getActivity(this.view), WeShopAroundView.getResult(this.view).status.message);
    }
  }
}
