package unnamed;

import android.view.View;

import cn.ralrotra.client3044419.view.WeShopPersonalCenterView;

/**
 * Same as the first listener: runs the item's action, then flags the center view for refresh.
 */
final class PersonalCenterSecondClickListener
  implements View.OnClickListener
{
  private PersonalCenterContext holder;
  private PersonalCenterItem item;

  PersonalCenterSecondClickListener(PersonalCenterContext paramPersonalCenterContext, PersonalCenterItem paramPersonalCenterItem)
  {
    this.holder = paramPersonalCenterContext;
    this.item = paramPersonalCenterItem;
  }

  public final void onClick(View paramView)
  {
    DialogHelper.openAction(this.holder.activity, this.item.action, null);
    WeShopPersonalCenterView.setNeedRefresh(this.holder.centerView, true);
  }
}
