package unnamed;

import android.view.View;

import cn.ralrotra.client3044419.WeShopArgueActivity;

public final class ArgueCloseClickListener
  implements View.OnClickListener
{
  private WeShopArgueActivity activity;

  public ArgueCloseClickListener(WeShopArgueActivity paramWeShopArgueActivity)
  {
    this.activity = paramWeShopArgueActivity;
  }

  public final void onClick(View paramView)
  {
    this.activity.finish();
  }
}
