package unnamed;

import android.view.View;

import cn.ralrotra.client3044419.view.WeShopAroundView;

public final class AroundSearchClickListener
  implements View.OnClickListener
{
  private WeShopAroundView view;

  public AroundSearchClickListener(WeShopAroundView paramWeShopAroundView)
  {
    this.view = paramWeShopAroundView;
  }

  /**
   * Puts the box into edit mode: shows the cursor, removes the hint and hides the search icon (8
   * is GONE).
   */
  @Override
  public final void onClick(View paramView)
  {
    WeShopAroundView.getSearchInput(this.view).setCursorVisible(true);
    WeShopAroundView.getSearchInput(this.view).setHint(null);
    WeShopAroundView.getSearchIcon(this.view).setVisibility(8);
  }
}
