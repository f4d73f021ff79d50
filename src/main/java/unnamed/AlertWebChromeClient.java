/*
 * Shows JavaScript alerts from a web page as a native cancelable dialog with an error title, the
 * alert text and one exit button. The wrapped chrome client is handed to the superclass.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.ralrotra.client3044419.MyApplication;
import cn.ralrotra.client3044419.MyWebChromeClient;
import cn.ralrotra.client3044419.R;
import cn.ralrotra.client3044419.view.WeShopAroundDetailView;

public final class AlertWebChromeClient extends MyWebChromeClient {
    public AlertWebChromeClient(WeShopAroundDetailView detailView, WebChromeClient client) {
        super(client);
    }

    public final boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        AlertDialog.Builder builder = new AlertDialog.Builder(MyApplication.currentContext).setTitle(R.string.error).setMessage(message).setNegativeButton(R.string.exit, new DialogDismissListener(this));
        builder.setCancelable(true);
        builder.create();
        builder.show();
        // The alert is resolved at once rather than when the button is pressed, so the page's
        // script goes on while the dialog is still open.
        result.cancel();
        // Returning true tells the WebView the alert is handled, so it shows no dialog of its own.
        return true;
    }
}
