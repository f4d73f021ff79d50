package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client3044419.view.WeShopAroundView;

public final class AroundShopItemClickListener
  implements AdapterView.OnItemClickListener
{
  private WeShopAroundView view;

  public AroundShopItemClickListener(WeShopAroundView aroundView)
  {
    this.view = aroundView;
  }

  @Override
  public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    RequestParams params = new RequestParams();
    // The action code is passed to the detail task as is. The shop id is read from the shop list at the
    // clicked position, so that list must match the rows shown.
    params.actionId = ActionCodes.AROUND_SHOP_DETAIL;

    new AroundShopDetailTask(WeShopAroundView.getActivity(this.view), params, 1, WeShopAroundView.getShops(this.view).get(position).id, null, null, null).execute();
  }
}
