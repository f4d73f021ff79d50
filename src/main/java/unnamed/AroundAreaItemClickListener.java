/*
 * Handles a tap in the area popup: it makes the tapped area the selected one, closes the popup and
 * reloads shops for that area from page 1 on a new thread.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client3044419.view.WeShopAroundView;

public final class AroundAreaItemClickListener
  implements AdapterView.OnItemClickListener
{
  private WeShopAroundView view;

  public AroundAreaItemClickListener(WeShopAroundView aroundView)
  {
    this.view = aroundView;
  }

  @Override
  public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    WeShopAroundView.setSelectedArea(this.view, WeShopAroundView.getAreas(this.view).get(position));
    WeShopAroundView.getAreaPopup().dismiss();

    // The page index goes back to 1 and the shop list is emptied before the loader starts, so the
    // new area's shops replace the old ones instead of being appended.
    WeShopAroundView.setPageIndex(this.view, 1);
    WeShopAroundView.getShops(this.view).clear();
    WeShopAroundView.getAreaLabel(this.view).setText(WeShopAroundView.getSelectedArea(this.view).name);

    new Thread(WeShopAroundView.getLoader(this.view)).start();
  }
}
