/*
 * Handles taps on a personal-center row's top part. It reads the activity and center view from the
 * builder that made the row.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3044419.view.WeShopPersonalCenterView;

/**
 * Runs a personal-center item's action, then marks the center view as needing a refresh.
 */
final class PersonalCenterRowTopClickListener
  implements View.OnClickListener
{
  private PersonalCenterViewBuilder builder;
  private PersonalCenterItem item;

  PersonalCenterRowTopClickListener(PersonalCenterViewBuilder builder, PersonalCenterItem item)
  {
    this.builder = builder;
    this.item = item;
  }

  public final void onClick(View view)
  {
    // The action may be null; the call is made regardless, with null as the third argument.
    DialogHelper.openAction(this.builder.activity, this.item.action, null);
    // The refresh flag is set after the action is dispatched, so returning to the view reloads it.
    WeShopPersonalCenterView.setNeedRefresh(this.builder.centerView, true);
  }
}
