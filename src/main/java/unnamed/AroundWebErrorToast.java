/*
 * Runnable that shows a long toast made of the load_error text, a colon and the web view's error
 * description. AroundWebViewClient posts it through the detail view's UI handler.
 */
package unnamed;

import android.annotation.TargetApi;
import android.widget.Toast;

import cn.ralrotra.client3044419.R;
import cn.ralrotra.client3044419.view.WeShopAroundDetailView;

final class AroundWebErrorToast
  implements Runnable
{
  private AroundWebViewClient client;
  private String message;

  AroundWebErrorToast(AroundWebViewClient client, String message)
  {
    this.client = client;
    this.message = message;
  }

  @Override
  @TargetApi(8)
  public final void run()
  {
    Toast.makeText(WeShopAroundDetailView.getActivity(this.client.view), WeShopAroundDetailView.getActivity(this.client.view).getString(R.string.load_error) + ": " + this.message, Toast.LENGTH_LONG).show();
  }
}
