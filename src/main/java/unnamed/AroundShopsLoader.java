package unnamed;

import cn.ralrotra.client3044419.view.WeShopAroundView;

/**
 * Fetches one page of 10 shops for the keyword and the selected area, passing 0 when no area is
 * selected. The fetched shops are appended to the shop list.
 */
public final class AroundShopsLoader
  implements Runnable
{
  private WeShopAroundView view;

  public AroundShopsLoader(WeShopAroundView aroundView)
  {
    this.view = aroundView;
  }

  @Override
  public final void run()
  {
    // Set before the fetch so the scroll listener does not start another load meanwhile.
    WeShopAroundView.setLoading(this.view, true);
    try
    {
      if (WeShopAroundView.getSelectedArea(this.view) != null) {
        WeShopAroundView.setResult(this.view, ApiHelper.fetchAroundShops(WeShopAroundView.getActivity(this.view), WeShopAroundView.getSelectedArea(this.view).id, WeShopAroundView.getKeyword(this.view), WeShopAroundView.getPageIndex(this.view), 10));
      }
      else {
        WeShopAroundView.setResult(this.view, ApiHelper.fetchAroundShops(WeShopAroundView.getActivity(this.view), 0, WeShopAroundView.getKeyword(this.view), WeShopAroundView.getPageIndex(this.view), 10));
      }

      if (WeShopAroundView.getResult(this.view).status.success) {
        // The server's page index and count replace the requested values; a missing pager keeps them.
        if (WeShopAroundView.getResult(this.view).pager != null) {
          WeShopAroundView.setPageIndex(this.view, WeShopAroundView.getResult(this.view).pager.pageIndex);
          WeShopAroundView.setPageCount(this.view, WeShopAroundView.getResult(this.view).pager.pageCount);
        }
        if ((WeShopAroundView.getResult(this.view) != null) && (WeShopAroundView.getResult(this.view).shops.size() > 0))
          for (int i = 0; i < WeShopAroundView.getResult(this.view).shops.size(); i++)
            WeShopAroundView.getShops(this.view).add(WeShopAroundView.getResult(this.view).shops.get(i));
      }
      // onShopsLoaded runs after both success and failure, but not after an exception, which
      // puts the page back, so that the next scroll to the end asks for it again.
      WeShopAroundView.onShopsLoaded(this.view);
    }
    catch (Exception e) {
      e.printStackTrace();
      if (WeShopAroundView.getPageIndex(this.view) > 1) {
        WeShopAroundView.setPageIndex(this.view, WeShopAroundView.getPageIndex(this.view) - 1);
        WeShopAroundView.setLastItemIndex(this.view, -1);
      }
      WeShopAroundView.setLoading(this.view, false);
    }
  }
}
