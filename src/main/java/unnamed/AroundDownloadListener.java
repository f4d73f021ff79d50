/*
 * Shows a confirmation dialog on the current activity whenever the web view asks to download a
 * file, instead of downloading it here. The OK button hands the url to DownloadClickListener and
 * the cancel button goes to DownloadCancelClickListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.ralrotra.client3044419.MyApplication;
import cn.ralrotra.client3044419.R;
import cn.ralrotra.client3044419.view.WeShopAroundDetailView;

public final class AroundDownloadListener
  implements DownloadListener
{
  public AroundDownloadListener(WeShopAroundDetailView detailView)
  {
  }

  @Override
  public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength)
  {
    new AlertDialog.Builder(MyApplication.currentActivity).setIcon(R.drawable.dialog_icon).setTitle(R.string.dialog_title).setMessage(R.string.open_url_with_system).setPositiveButton(R.string.ok, new DownloadClickListener(this, url)).setNegativeButton(R.string.cancel, new DownloadCancelClickListener(this)).show();
  }
}
