package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client3044419.WeShopPayActivity;

public final class PayConfirmClickListener
  implements View.OnClickListener
{
  final WeShopPayActivity activity;

  public PayConfirmClickListener(WeShopPayActivity paramWeShopPayActivity)
  {
    this.activity = paramWeShopPayActivity;
  }

  public final void onClick(View paramView)
  {
    new AlertDialog.Builder(this.activity).setIcon(2130837672).setTitle(2131165224).setMessage(2131165385).setPositiveButton(2131165221, new PayConfirmDialogListener(this)).setNegativeButton(2131165222, null).show();
  }
}
