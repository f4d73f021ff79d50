package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.ralrotra.client3044419.MyApplication;
import cn.ralrotra.client3044419.view.WeShopAroundDetailView;

/**
 * Asks for confirmation before any download. Only the url is handed to the confirm handler; the
 * other download details are ignored.
 */
public final class AroundDownloadListener
  implements DownloadListener
{
  public AroundDownloadListener(WeShopAroundDetailView detailView)
  {
  }

  @Override
  public final void onDownloadStart(String paramString1, String paramString2, String paramString3, String paramString4, long paramLong)
  {
    // The dialog is built on MyApplication.currentActivity, not on the detail view's own activity.
    new AlertDialog.Builder(MyApplication.currentActivity).setIcon(2130837672).setTitle(2131165224).setMessage(2131165373).setPositiveButton(2131165221, new DownloadClickListener(this, paramString1)).setNegativeButton(2131165222, new DownloadCancelClickListener(this)).show();
  }
}
