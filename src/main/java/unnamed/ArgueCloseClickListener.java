/*
 * Closes the WeShopArgueActivity it was made for when its view is tapped.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3044419.WeShopArgueActivity;

public final class ArgueCloseClickListener
  implements View.OnClickListener
{
  private WeShopArgueActivity activity;

  public ArgueCloseClickListener(WeShopArgueActivity activity)
  {
    this.activity = activity;
  }

  public final void onClick(View v)
  {
    this.activity.finish();
  }
}
