package unnamed;

import android.view.View;

import cn.ralrotra.client3044419.view.WeShopPersonalCenterView;

/**
 * Runs a personal-center item's action, then marks the center view as needing a refresh.
 */
final class PersonalCenterFirstClickListener
  implements View.OnClickListener
{
  private PersonalCenterContext holder;
  private PersonalCenterItem item;

  PersonalCenterFirstClickListener(PersonalCenterContext paramPersonalCenterContext, PersonalCenterItem paramPersonalCenterItem)
  {
    this.holder = paramPersonalCenterContext;
    this.item = paramPersonalCenterItem;
  }

  public final void onClick(View paramView)
  {
    DialogHelper.openAction(this.holder.activity, this.item.action, null);
    // The refresh flag is set after the action is dispatched, so returning to the view reloads it.
    WeShopPersonalCenterView.setNeedRefresh(this.holder.centerView, true);
  }
}
