/*
 * Handles taps on a personal-center row's lower (subtitle) part, doing exactly what the top part
 * does.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3044419.view.WeShopPersonalCenterView;

/**
 * Same as the top listener: runs the item's action, then flags the center view for refresh.
 */
final class PersonalCenterRowBottomClickListener
  implements View.OnClickListener
{
  private PersonalCenterViewBuilder builder;
  private PersonalCenterItem item;

  PersonalCenterRowBottomClickListener(PersonalCenterViewBuilder builder, PersonalCenterItem item)
  {
    this.builder = builder;
    this.item = item;
  }

  public final void onClick(View view)
  {
    // Uses the builder's activity, with null as the third argument.
    DialogHelper.openAction(this.builder.activity, this.item.action, null);
    // Set after opening, so the center view reloads when it is shown again.
    WeShopPersonalCenterView.setNeedRefresh(this.builder.centerView, true);
  }
}
