/*
 * Shows a confirmation dialog whenever the web view reports a download, and hands the URL on only
 * if the user agrees. Both dialog buttons get listeners that hold this object. The dialog is built
 * on the app's current activity, so it appears on whichever screen is in front.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.ralrotra.client3044419.MyApplication;
import cn.ralrotra.client3044419.R;
import cn.ralrotra.client3044419.view.ModulePageView;

/**
 * Asks before any WebView download starts; the page view argument is not kept.
 */
public final class ModulePageDownloadListener implements DownloadListener {
    /**
     * Nothing is stored, so the listener keeps no reference to the page view that created it.
     */
    public ModulePageDownloadListener(ModulePageView view) {
    }

    /**
     * Nothing is downloaded here: the positive button's DownloadClickListener receives the URL,
     * and the negative button's DownloadCancelClickListener receives only this listener.
     */
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        // Only the URL goes on to the download listener; user agent, disposition, mime type and
        // length are dropped.
        new AlertDialog.Builder(MyApplication.currentActivity).setIcon(R.drawable.message).setTitle(R.string.error).setMessage(R.string.download_confirm).setPositiveButton(R.string.download, new DownloadClickListener(this, url)).setNegativeButton(R.string.cancel, new DownloadCancelClickListener(this)).show();
    }
}
