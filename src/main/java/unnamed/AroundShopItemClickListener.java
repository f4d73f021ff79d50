package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client3044419.view.WeShopAroundView;

public final class AroundShopItemClickListener
  implements AdapterView.OnItemClickListener
{
  private WeShopAroundView view;

  public AroundShopItemClickListener(WeShopAroundView paramWeShopAroundView)
  {
    this.view = paramWeShopAroundView;
  }

  @Override
  public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    RequestParams params = new RequestParams();
    // Type 281 is passed to the detail task as is. The shop id is read from the shop list at the
    // clicked position, so that list must match the rows shown.
    params.actionId = 281;

    new AroundShopDetailTask(WeShopAroundView.getActivity(this.view), params, 1, ((ShopItem)WeShopAroundView.getShops(this.view).get(position)).id, null, null, null).execute();
  }
}
