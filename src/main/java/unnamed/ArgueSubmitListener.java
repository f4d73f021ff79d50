package unnamed;

import android.view.View;

import cn.ralrotra.client3044419.WeShopArgueActivity;

public final class ArgueSubmitListener
  implements View.OnClickListener
{
  final WeShopArgueActivity activity;

  public ArgueSubmitListener(WeShopArgueActivity paramWeShopArgueActivity)
  {
    this.activity = paramWeShopArgueActivity;
  }

  public final void onClick(View paramView)
  {
   WeShopArgueActivity.getProgressDialog(this.activity).show();
    new Thread(new ArgueSubmitTask(this)).start();
  }
}
