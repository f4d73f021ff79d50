/*
 * Click handler that shows the activity's progress dialog, then runs ArgueSubmitTask on a new
 * thread so the network request stays off the UI thread.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3044419.WeShopArgueActivity;

public final class ArgueSubmitListener
  implements View.OnClickListener
{
  final WeShopArgueActivity activity;

  public ArgueSubmitListener(WeShopArgueActivity activity)
  {
    this.activity = activity;
  }

  public final void onClick(View v)
  {
   WeShopArgueActivity.getProgressDialog(this.activity).show();
    new Thread(new ArgueSubmitTask(this)).start();
  }
}
