package unnamed;

import android.view.View;

import cn.ralrotra.client3044419.view.WeShopAroundView;

public final class AroundSearchClickListener
  implements View.OnClickListener
{
  private WeShopAroundView view;

  public AroundSearchClickListener(WeShopAroundView aroundView)
  {
    this.view = aroundView;
  }

  /**
   * Puts the box into edit mode: shows the cursor, removes the hint and hides the search icon.
   */
  @Override
  public final void onClick(View v)
  {
    WeShopAroundView.getSearchInput(this.view).setCursorVisible(true);
    WeShopAroundView.getSearchInput(this.view).setHint(null);
    WeShopAroundView.getSearchIcon(this.view).setVisibility(View.GONE);
  }
}
