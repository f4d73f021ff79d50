package unnamed;

import android.view.View;

import cn.ralrotra.client3044419.R;
import cn.ralrotra.client3044419.view.WeShopAroundView;

public final class AroundScrollListener
  implements ListScrollCallback
{
  private WeShopAroundView view;

  public AroundScrollListener(WeShopAroundView aroundView)
  {
    this.view = aroundView;
  }

  @Override
  public final void onScroll(int first, int visible, int total)
  {
    ApiHelper.logDebug("ZhuiDebug", "listener.getScrollState()" + WeShopAroundView.getScrollListener(this.view).getScrollState());

    // Any nonzero scroll state hides the cursor. An empty search box also gets its hint and search
    // icon back.
    if (WeShopAroundView.getScrollListener(this.view).getScrollState() > 0) {
      WeShopAroundView.getSearchInput(this.view).setCursorVisible(false);
      if (WeShopAroundView.getSearchInput(this.view).getText().toString().equals("")) {
        WeShopAroundView.getSearchInput(this.view).setHint(R.string.around_search_hint);
        WeShopAroundView.getSearchIcon(this.view).setVisibility(View.VISIBLE);
      }
    }
    // Load the next page once the end of the list is reached
    if ((visible < total) && (first + visible == total) && 
      (first != WeShopAroundView.getLastItemIndex(this.view))) {
      // Remembering the first visible position stops the same end position from starting a second load.
      WeShopAroundView.setLastItemIndex(this.view, first);
      // No load starts past the last page or while another load is running.
      if ((WeShopAroundView.getPageIndex(this.view) < WeShopAroundView.getPageCount(this.view)) && (!WeShopAroundView.isLoading(this.view))) {
        WeShopAroundView.setInitialLoad(this.view, false);
        WeShopAroundView.nextPage(this.view);

        new Thread(WeShopAroundView.getLoader(this.view)).start();
      }
    }
  }
}
