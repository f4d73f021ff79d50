package unnamed;

import cn.ralrotra.client3044419.view.WeShopAroundView;

public final class AroundScrollListener
  implements ListScrollCallback
{
  private WeShopAroundView view;

  public AroundScrollListener(WeShopAroundView paramWeShopAroundView)
  {
    this.view = paramWeShopAroundView;
  }

  @Override
  public final void onScroll(int paramInt1, int paramInt2, int paramInt3)
  {
    ApiHelper.logDebug("ZhuiDebug", "listener.getScrollState()" + WeShopAroundView.getScrollListener(this.view).getScrollState());

    // Any nonzero scroll state hides the cursor. An empty search box also gets its hint and search
    // icon back (0 is VISIBLE).
    if (WeShopAroundView.getScrollListener(this.view).getScrollState() > 0) {
      WeShopAroundView.getSearchInput(this.view).setCursorVisible(false);
      if (WeShopAroundView.getSearchInput(this.view).getText().toString().equals("")) {
        WeShopAroundView.getSearchInput(this.view).setHint(2131165702);
        WeShopAroundView.getSearchIcon(this.view).setVisibility(0);
      }
    }
    // Load the next page once the end of the list is reached
    if ((paramInt2 < paramInt3) && (paramInt1 + paramInt2 == paramInt3) && 
      (paramInt1 != WeShopAroundView.getLastItemIndex(this.view))) {
      // Remembering paramInt1 stops the same end position from starting a second load.
      WeShopAroundView.setLastItemIndex(this.view, paramInt1);
      // No load starts past the last page or while another load is running.
      if ((WeShopAroundView.getPageIndex(this.view) < WeShopAroundView.getPageCount(this.view)) && (!WeShopAroundView.isLoading(this.view))) {
        WeShopAroundView.setInitialLoad(this.view, false);
        WeShopAroundView.nextPage(this.view);

        Thread localThread = new Thread(WeShopAroundView.getLoader(this.view));
        localThread.start();
      }
    }
  }
}
